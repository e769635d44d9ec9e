/*
 * Reacts only to text-edit requests from the photo editor, and its other callbacks do nothing.
 * Each request inflates a fresh add_text dialog, seeds its color label with the text's current
 * color and hands wheel changes to TypefaceColorListener1, which recolors the text live. The done
 * button applies the typed text in whatever color the label then shows and closes the dialog,
 * while tapping the label only cancels.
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

internal class TypefaceListener1(activity: MainActivity) : OnPhotoEditorListener {

    private val activity: MainActivity

    override fun onStartViewChangeListener(viewType: ViewType) {}

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) { }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {

    }

    override fun onStopViewChangeListener(viewType: ViewType) {}

    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {

        val view = LayoutInflater.from(activity).inflate(R.layout.add_text, null)

        val dialog = AlertDialog.Builder(activity).setView(view).create()

        val wheel = view.findViewById<ColorWheel>(R.id.colorWheel)

        view.findViewById<TextView>(R.id.text_color).setOnClickListener {

            dialog.cancel()

        }

        // The wheel starts at a fixed color unrelated to colorCode, so the wheel and the label can
        // differ until the user picks a color.
        wheel.setRgb(Color.rgb(13,37,42))
        view.findViewById<TextView>(R.id.text_color).setTextColor(colorCode)

        // This is attached after setRgb, so the seed color is set before any callback is
        // registered.
        wheel.setColorChangeListener(TypefaceColorListener1(view, activity, rootView, text))

        dialog.show()

        view.findViewById<Button>(R.id.btn_text_added).setOnClickListener{

            val editText = view.findViewById<EditText>(R.id.editText).text.toString()

            // Uses the color the label shows: the last wheel color, else colorCode.
            activity.photoEditor!!.editText(rootView!!, editText, view.findViewById<TextView>(R.id.text_color).currentTextColor)

            dialog.cancel()

        }

    }

    override fun onTouchSourceImage(event: MotionEvent) {}

    init {

        this.activity = activity

    }

}
