/*
 * Shows an edit dialog when the photo editor asks to edit one of its text views, inflating
 * add_text fresh for each call. Color picks are applied live to that view through
 * mainActivity.photoEditor and mirrored in the text_color preview, and the confirm button commits
 * the typed text with the preview's color before cancelling. Nothing else in the editor's event
 * stream is handled.
 */
package com.quadezo.stickerapp

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.norvebex.colorwheel.ColorWheel
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.ViewType

class TypefaceListener4(private val mainActivity: MainActivity) : OnPhotoEditorListener {

    @SuppressLint("InflateParams")
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        val Inflater: LayoutInflater = LayoutInflater.from(mainActivity)
        val addTextBuilder: View = Inflater.inflate(R.layout.add_text, null)

        val color_View: AlertDialog =
            AlertDialog.Builder(mainActivity).setView(addTextBuilder).create()
        val colorWheel: ColorWheel = addTextBuilder.findViewById(R.id.colorWheel)
        // This view's text color is the only place the chosen color is kept between wheel moves
        // and confirm.
        val colorTextview = addTextBuilder.findViewById<TextView>(R.id.text_color)
        colorTextview.setTextColor(colorCode)
        colorTextview.setOnClickListener {
            color_View.cancel()
        }
        colorWheel.rgb = Color.rgb(13, 37, 42)
        colorWheel.colorChangeListener = {
            colorTextview.setTextColor(it)
            mainActivity.photoEditor!!.editText(rootView!!, text, it)
        }
        // The confirm listener is attached after show() but within the same call, before any click
        // can be handled.
        color_View.show()

        val button: Button = addTextBuilder.findViewById(R.id.btn_text_added)
        button.setOnClickListener {

            val senttext = addTextBuilder.findViewById<EditText>(R.id.editText)
            mainActivity.photoEditor!!.editText(rootView!!, senttext.text.toString(), colorTextview.currentTextColor)
            // Cancelling closes the dialog; the wheel's earlier live edits stay applied.
            color_View.cancel()

        }
    }

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
    }

    override fun onTouchSourceImage(event: MotionEvent) {
    }

}
