/*
 * Opens a text editing dialog when the photo editor asks to edit a text view, and does nothing on
 * every other editor event. Each color wheel change goes to TypefaceColorListener15, which
 * recolors the dialog's color label and at once recolors the edited view with its old text. The
 * confirm button writes the typed text in the label's current color and closes the dialog.
 */
package com.quadezo.stickerapp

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

class TypefaceListener15(private val activity: MainActivity) : OnPhotoEditorListener {

    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        // Inflated with no parent, so the dialog alone holds this layout and every view below is
        // looked up from it.
        val textEditorDialogFragment: View = LayoutInflater.from(activity).inflate(R.layout.add_text, null)
        val alertDialog: AlertDialog = AlertDialog.Builder(activity).setView(textEditorDialogFragment).create()
        val colorWheel: ColorWheel = textEditorDialogFragment.findViewById<ColorWheel>(R.id.colorWheel)
        val tvTextColor: TextView = textEditorDialogFragment.findViewById<TextView>(R.id.text_color)
        // Starts the preview at the text's current color, so confirming without a pick keeps that
        // color; tapping the label closes the dialog without writing the typed text.
        tvTextColor.setTextColor(colorCode)
        tvTextColor.setOnClickListener({ alertDialog.cancel() })
        // The wheel starts at this fixed color, not at colorCode, which reaches only the preview
        // label.
        colorWheel.rgb = Color.rgb(13, 37, 42)
        colorWheel.colorChangeListener = TypefaceColorListener15(textEditorDialogFragment, activity, rootView, text)
        alertDialog.show()
        val textAdded: Button = textEditorDialogFragment.findViewById<Button>(R.id.btn_text_added)
        textAdded.setOnClickListener({
            val edtTxt: EditText = textEditorDialogFragment.findViewById<EditText>(R.id.editText)
            val txt1: String = edtTxt.getText().toString()
            // Applies the typed text in the color the preview shows: the last one picked, else the
            // text's own. rootView must be non-null or this throws.
            activity.photoEditor!!.editText(rootView!!, txt1, tvTextColor.currentTextColor)
            alertDialog.cancel()
        })
    }
    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {}

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {}

    override fun onStartViewChangeListener(viewType: ViewType) {}

    override fun onStopViewChangeListener(viewType: ViewType) {}

    override fun onTouchSourceImage(event: MotionEvent) {}
}
