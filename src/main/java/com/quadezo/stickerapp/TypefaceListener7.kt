/*
 * Answers the photo editor's edit-text callback with a dialog for entering new text and choosing
 * its colour. The label starts in the text's current colour. TypefaceColorListener7 then updates
 * the label from the wheel and also recolours the edited view live, so the label keeps the last
 * chosen colour for Done to apply. activity.photoEditor must be set before any callback arrives.
 * The other five callbacks do nothing.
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

class TypefaceListener7 internal constructor(private val activity: MainActivity) : OnPhotoEditorListener {
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        // setup the color picker for text color
        val addTextDialogBuilder = LayoutInflater.from(activity).inflate(R.layout.add_text, null)
        val addTextDialog = AlertDialog.Builder(activity)
                .setView(addTextDialogBuilder).create()
        val colorWheel: ColorWheel = addTextDialogBuilder.findViewById(R.id.colorWheel)
        val textColorBtn = addTextDialogBuilder.findViewById<TextView>(R.id.text_color)
        textColorBtn.setTextColor(colorCode)

        // Tapping the label closes the dialog without applying typed text, but colours already
        // picked on the wheel stay on the edited view.
        textColorBtn.setOnClickListener { view: View? -> addTextDialog.cancel() }
        // The wheel starts at a fixed colour, not at colorCode, so the wheel and the label can
        // disagree until the wheel moves.
        colorWheel.setRgb(Color.rgb(13, 37, 42))
        colorWheel.colorChangeListener = TypefaceColorListener7(addTextDialogBuilder, activity, rootView, text)
        addTextDialog.show()
        val addTextDoneButton = addTextDialogBuilder.findViewById<Button>(R.id.btn_text_added)
        addTextDoneButton.setOnClickListener {
            // The field is read only when Done is tapped, so an empty field passes an empty string
            // on.
            val addTextEditText = addTextDialogBuilder.findViewById<EditText>(R.id.editText)
            val inputText = addTextEditText.text.toString()
            // Done applies the typed text in the label's colour, the last one picked. It throws if
            // rootView is null or photoEditor is unset.
            activity.photoEditor!!.editText(rootView!!, inputText, textColorBtn.currentTextColor)
            addTextDialog.cancel()
        }
    }

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {}
    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {}
    override fun onStartViewChangeListener(viewType: ViewType) {}
    override fun onStopViewChangeListener(viewType: ViewType) {}
    override fun onTouchSourceImage(event: MotionEvent) {}
}
