/*
 * Takes each colour the wheel reports, recolours the dialog's label, and recolours the edited text
 * at once.
 */
package com.quadezo.stickerapp

import android.view.View
import android.widget.TextView

internal class TypefaceColorListener7 constructor(private val addTextDialogBuilder: View, private val activity: MainActivity, private val rootView: View?, private val text: String) : (Int) -> Unit {
    override fun invoke(colorCode: Int) {
        val textColor = addTextDialogBuilder.findViewById<TextView>(R.id.text_color)
        textColor.setTextColor(colorCode)
        // This reapplies the text given to the constructor, not anything typed, and throws if
        // photoEditor is unset.
        activity.photoEditor!!.editText(rootView!!, text, colorCode)
    }

}
