package com.quadezo.stickerapp

import android.view.View
import android.widget.TextView

class TypefaceColorListener16(
    private val view: View,
    private val activity: MainActivity,
    private val rootView: View?,
    private val text: String
) :
    (Int) -> Unit {

    // Shows the picked color in the dialog and applies it to the edited text view
    override fun invoke(color: Int) {
        view.findViewById<TextView>(R.id.text_color).setTextColor(color)
        // This reapplies the text captured when the dialog opened, not what is typed in the
        // dialog.
        activity.photoEditor!!.editText(rootView!!, text, color)
    }
}
