/*
 * Handles the photo editor's edit-text event by opening a dialog inflated from add_text. Color
 * wheel changes recolor the edited view at once, the confirm button writes the typed text in the
 * preview's color back through mainActivity.photoEditor, and tapping the preview just closes the
 * dialog. Other editor events are ignored.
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

class TypefaceListener18(private val mainActivity: MainActivity) : OnPhotoEditorListener {

    @SuppressLint("InflateParams")
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        val Inflater: LayoutInflater = LayoutInflater.from(mainActivity)
        val addTextBuilder: View = Inflater.inflate(R.layout.add_text, null)

        // Built before the listeners so their lambdas can capture it and close it.
        val color_View: AlertDialog =
            AlertDialog.Builder(mainActivity).setView(addTextBuilder).create()
        val colorWheel: ColorWheel = addTextBuilder.findViewById(R.id.colorWheel)
        val colorTextview = addTextBuilder.findViewById<TextView>(R.id.text_color)
        colorTextview.setTextColor(colorCode)
        colorTextview.setOnClickListener {
            color_View.cancel()
        }
        // The wheel starts at this fixed color, not colorCode, so wheel and preview can differ
        // until the user drags.
        colorWheel.rgb = Color.rgb(13, 37, 42)
        colorWheel.colorChangeListener = {
            colorTextview.setTextColor(it)
            mainActivity.photoEditor!!.editText(rootView!!, text, it)
        }
        color_View.show()

        val button: Button = addTextBuilder.findViewById(R.id.btn_text_added)
        button.setOnClickListener {

            val senttext = addTextBuilder.findViewById<EditText>(R.id.editText)
            // Reads the preview's color, which is colorCode unless the wheel has moved; a null
            // photoEditor makes the !! throw.
            mainActivity.photoEditor!!.editText(rootView!!, senttext.text.toString(), colorTextview.currentTextColor)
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
