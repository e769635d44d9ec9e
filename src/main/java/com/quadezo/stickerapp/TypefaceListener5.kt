/*
 * Turns the photo editor's edit-text callback into a dialog from add_text where the user can
 * retype the text and pick a color. Wheel moves apply immediately to the tapped view with its old
 * text, the confirm button applies the new text and chosen color, and tapping the color preview
 * dismisses the dialog, keeping any colors already applied. The other listener methods are no-ops.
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

class TypefaceListener5(private val mainActivity: MainActivity) : OnPhotoEditorListener {

    @SuppressLint("InflateParams")
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        val Inflater: LayoutInflater = LayoutInflater.from(mainActivity)
        val addTextBuilder: View = Inflater.inflate(R.layout.add_text, null)

        val color_View: AlertDialog =
            AlertDialog.Builder(mainActivity).setView(addTextBuilder).create()
        val colorWheel: ColorWheel = addTextBuilder.findViewById(R.id.colorWheel)
        val colorTextview = addTextBuilder.findViewById<TextView>(R.id.text_color)
        // Starts the preview at the view's color, so confirm keeps it when the wheel is untouched.
        colorTextview.setTextColor(colorCode)
        colorTextview.setOnClickListener {
            color_View.cancel()
        }
        colorWheel.rgb = Color.rgb(13, 37, 42)
        colorWheel.colorChangeListener = {
            colorTextview.setTextColor(it)
            mainActivity.photoEditor!!.editText(rootView!!, text, it)
        }
        color_View.show()

        val button: Button = addTextBuilder.findViewById(R.id.btn_text_added)
        button.setOnClickListener {

            val senttext = addTextBuilder.findViewById<EditText>(R.id.editText)
            // Both values are read at click time, e.g. after the wheel moved to blue, the new text
            // is written in blue.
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
