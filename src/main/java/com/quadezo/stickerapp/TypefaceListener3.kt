/*
 * Lets the user change the text and color of an existing photo-editor text view through a dialog
 * from the add_text layout. The TextView text_color serves both as the color state shared by the
 * wheel listener and confirm button and as a close control. The other editor callbacks are empty.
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

class TypefaceListener3(private val mainActivity: MainActivity) : OnPhotoEditorListener {

    @SuppressLint("InflateParams")
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        val Inflater: LayoutInflater = LayoutInflater.from(mainActivity)
        val addTextBuilder: View = Inflater.inflate(R.layout.add_text, null)

        // Created first so the click lambdas below can capture and cancel it.
        val color_View: AlertDialog =
            AlertDialog.Builder(mainActivity).setView(addTextBuilder).create()
        val colorWheel: ColorWheel = addTextBuilder.findViewById(R.id.colorWheel)
        val colorTextview = addTextBuilder.findViewById<TextView>(R.id.text_color)
        colorTextview.setTextColor(colorCode)
        colorTextview.setOnClickListener {
            color_View.cancel()
        }
        // Fixed start color, independent of colorCode.
        colorWheel.rgb = Color.rgb(13, 37, 42)
        // Example: dragging to red calls editText with the original text and red, before any
        // confirm.
        colorWheel.colorChangeListener = {
            colorTextview.setTextColor(it)
            mainActivity.photoEditor!!.editText(rootView!!, text, it)
        }
        color_View.show()

        val button: Button = addTextBuilder.findViewById(R.id.btn_text_added)
        button.setOnClickListener {

            val senttext = addTextBuilder.findViewById<EditText>(R.id.editText)
            // An empty field is passed as-is, replacing the view's text with an empty string.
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
