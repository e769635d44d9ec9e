package com.quadezo.stickerapp

/**
 * Color callback that sets the brush color; throws if photoEditor is not assigned yet.
 */
internal class BrushColorSetter(private val activity: MainActivity) :

    (Int) -> Unit {

    override fun invoke(i: Int) {

        activity.photoEditor.brushColor = i

    }

}
