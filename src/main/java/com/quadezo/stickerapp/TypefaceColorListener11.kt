/*
 * Wheel callback: each picked color tints the dialog's label and at once recolors rootView,
 * keeping the text captured when the dialog opened.
 */
package com.quadezo.stickerapp

import android.view.View
import android.widget.TextView

internal class TypefaceColorListener11(

    private val view: View,

    private val activity: MainActivity,

    private val rootView: View?,

    private val text: String

) : (Int) -> Unit {

    override fun invoke(i: Int) {

        view.findViewById<TextView>(R.id.text_color).setTextColor(i)

        activity.photoEditor!!.editText(rootView!!, text, i)

    }

}
