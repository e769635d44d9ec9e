/*
 * Robolectric tests that drive MainActivity's photo editor through its buttons and dialogs, then
 * check the editor view, the PhotoEditor object and the library views inside it. JUnit builds a
 * new instance for each test, so each test gets a fresh, resumed activity from launch. Dialog
 * tests keep one order: a toolbar click opens an AlertDialog, dialogView reaches into it, and the
 * editor is checked afterwards. Gallery and crop tests never run a system picker: they take the
 * intent MainActivity started and hand a result back through its shadow. The crop screen itself is
 * really built and tapped.
 */
package com.quadezo.stickerapp

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.norvebex.colorwheel.ColorWheel
import com.soundcloud.android.crop.Crop
import com.soundcloud.android.crop.CropImageActivity
import ja.burhanrashid52.photoeditor.DrawingView
import ja.burhanrashid52.photoeditor.ImageFilterView
import ja.burhanrashid52.photoeditor.PhotoFilter
import ja.burhanrashid52.photoeditor.shape.ShapeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import ja.burhanrashid52.photoeditor.R as EditorR

@RunWith(RobolectricTestRunner::class)
class EditorTest {

    /**
     * Runs once per test because each test gets a new instance, so children added by one test
     * never show up in another.
     */
    private val activity = launch(MainActivity::class.java)
    /**
     * The tests find the added texts and images, the DrawingView and the ImageFilterView among
     * this view's children, which the helpers below rely on.
     */
    private val editorView = activity.resultView

    /** Each font button: its font file and the listener it installs. */
    private val fonts = listOf(
        Triple(R.id.athletic, "Athletic Outfit.ttf", TypefaceListener1::class),
        Triple(R.id.bebasNeue, "BebasNeue-Regular.ttf", TypefaceListener2::class),
        Triple(R.id.planetbe, "planetbe.ttf", TypefaceListener3::class),
        Triple(R.id.playball, "Playball.ttf", TypefaceListener4::class),
        Triple(R.id.playfair, "PlayfairDisplay-Black.ttf", TypefaceListener5::class),
        Triple(R.id.playRegular, "PlayfairDisplay-Regular.ttf", TypefaceListener6::class),
        Triple(R.id.silentReaction, "Silent Reaction.ttf", TypefaceListener7::class),
        Triple(R.id.stil, "Stil.ttf", TypefaceListener8::class),
        Triple(R.id.vanilla, "Vanilla.ttf", TypefaceListener9::class),
        Triple(R.id.rabar, "rabar.ttf", TypefaceListener10::class),
        Triple(R.id.anime, "hanimation-regular.ttf", TypefaceListener11::class),
        Triple(R.id.elsoarN, "althawra-fikra.ttf", TypefaceListener12::class),
        Triple(R.id.elsoar, "althawra-fikra-bold.ttf", TypefaceListener13::class),
        Triple(R.id.alsaroutBold, "alsarout-bold.ttf", TypefaceListener14::class),
        Triple(R.id.alsarout, "alsarout.ttf", TypefaceListener15::class),
        Triple(R.id.rsailbold, "rsail-bold.ttf", TypefaceListener16::class),
        Triple(R.id.reemkufi, "reem-kufi.ttf", TypefaceListener17::class),
        Triple(R.id.font_1, "font_1.ttf", TypefaceListener18::class),
    )

    /**
     * Searches only the activity's own views, not a dialog's. performClick runs the click listener
     * before it returns, so the effects can be checked on the next line.
     */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * The most recent dialog stays the latest even after it is dismissed, until another one shows.
     * That is why tests can check isShowing is false after a tap closes it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The !! makes the test fail right here when the id is not in the dialog's content.
     */
    private fun <T : View> dialogView(id: Int): T = dialog().findViewById<T>(id)!!

    /**
     * Relies on the editor adding each new text or image as its last child, so after several
     * clicks this is always the newest one.
     */
    private fun lastAdded(): View = editorView.getChildAt(editorView.childCount - 1)

    /**
     * tvPhotoEditorText is the library's TextView inside the frame that the editor adds for each
     * text.
     */
    private fun addedText(): TextView = lastAdded().findViewById(EditorR.id.tvPhotoEditorText)

    private fun family(text: TextView) = shadowOf(text.typeface).fontDescription.familyName

    /**
     * single() throws when there is no child of type T, or more than one, so each use also checks
     * that the editor holds exactly one such view.
     */
    private inline fun <reified T : View> editorPart(): T =
        (0 until editorView.childCount).map { editorView.getChildAt(it) }.filterIsInstance<T>().single()

    private fun drawingView() = editorPart<DrawingView>()

    /**
     * createdFromResId is the resource id Robolectric records when the bitmap is decoded, so tests
     * can tell which image is shown without comparing pixels. The cast fails for a drawable that
     * is not a bitmap.
     */
    private fun resourceOf(drawable: Drawable?) =
        shadowOf((drawable as BitmapDrawable).bitmap).createdFromResId

    /** Puts a finger on the wheel right of its centre and returns the colour the wheel took. */
    private fun pickColour(wheel: ColorWheel): Int {
        // On a square wheel this point is a quarter of the width right of centre. There dy is 0,
        // so the hue is 0 (red) and the saturation is (w/4)/(w/2) = 0.5, which gives a light red.
        touch(wheel, wheel.width * 0.75f, wheel.height * 0.5f)
        // Reads the colour the wheel stored from the touch, so callers compare against the wheel's
        // own value rather than a fixed one.
        return wheel.rgb
    }

    @Test
    fun opensWithTheLockImageFontPreviewsAndNoAd() {
        // The editor starts with the lock drawable as its base image, which later tests use to
        // tell a replaced base from an untouched one.
        assertEquals(R.drawable.lock, resourceOf(editorView.source.drawable))
        for ((id, file) in fonts) {
            // Each font button shows its preview in its own typeface. The file name is the
            // assertion message, so a failure names the font.
            assertEquals(file, "font/$file", family(activity.findViewById<Button>(id)))
        }
        // InterstitialAd.load always fails with this message. The test expects it to be the only
        // entry logged under MainActivity's tag.
        assertEquals(listOf("No ad: this build has no ad service"),
            ShadowLog.getLogsForTag(MainActivity.TAG).map { it.msg })
    }

    @Test
    fun eachFontButtonAddsTextInItsFontAndInstallsItsListener() {
        for ((id, file, listener) in fonts) {
            // The loop keeps adding to the same editor, so the count is taken fresh before each
            // click.
            val before = editorView.childCount
            click(id)
            assertEquals(file, before + 1, editorView.childCount)
            assertEquals("text", addedText().text.toString())
            // New text always starts as "text" in the dark green rgb(0, 88, 0), whichever font
            // button added it.
            assertEquals(Color.rgb(0, 88, 0), addedText().currentTextColor)
            assertEquals("font/$file", family(addedText()))
            // The listener sits in a private PhotoEditor field, and its class is what shows which
            // of the numbered listeners is installed. The exact class must match, so a subclass
            // would fail.
            assertEquals(listener.java, activity.photoEditor.privateField<Any>("mOnPhotoEditorListener").javaClass)
        }
    }

    @Test
    fun editingAddedTextRecoloursItLiveAndDoneSetsTheTypedTextInThePickedColour() {
        for ((id, file) in fonts) {
            click(id)
            val text = addedText()
            // Holding for one second on the looper clock is enough for the long press that opens
            // the edit dialog.
            longPress(lastAdded())
            assertTrue(file, dialog().isShowing)
            val colour = pickColour(dialogView(R.id.colorWheel))
            // The text takes the colour as soon as the wheel changes, before Done is tapped.
            assertEquals(file, colour, text.currentTextColor)
            assertEquals(colour, dialogView<TextView>(R.id.text_color).currentTextColor)
            // Typing alone does not change the text; only Done copies it over, as the check after
            // the tap shows.
            dialogView<EditText>(R.id.editText).setText("hello $file")
            dialogView<Button>(R.id.btn_text_added).performClick()
            assertFalse(dialog().isShowing)
            assertEquals("hello $file", text.text.toString())
            assertEquals(file, colour, text.currentTextColor)

            // The colour label closes the dialog and leaves the text as it is.
            longPress(lastAdded())
            dialogView<EditText>(R.id.editText).setText("not applied")
            // The label is tappable too, and it dismisses without copying the typed "not applied".
            dialogView<TextView>(R.id.text_color).performClick()
            assertFalse(dialog().isShowing)
            assertEquals("hello $file", text.text.toString())

            // Done with no colour picked keeps the text's colour.
            longPress(lastAdded())
            dialogView<Button>(R.id.btn_text_added).performClick()
            // Done applies a colour only when one was picked in this dialog, so the earlier pick
            // survives.
            assertEquals(file, colour, text.currentTextColor)
        }
    }

    @Test
    fun eachFilterThumbnailAppliesItsFilterAndCloses() {
        val filters = mapOf(
            R.id.imageView3 to PhotoFilter.AUTO_FIX, R.id.imageView4 to PhotoFilter.BLACK_WHITE,
            R.id.imageView5 to PhotoFilter.BRIGHTNESS, R.id.imageView6 to PhotoFilter.CONTRAST,
            R.id.imageView7 to PhotoFilter.CROSS_PROCESS, R.id.imageView8 to PhotoFilter.DOCUMENTARY,
            R.id.imageView9 to PhotoFilter.DUE_TONE, R.id.imageView10 to PhotoFilter.FILL_LIGHT,
            R.id.imageView11 to PhotoFilter.FLIP_HORIZONTAL, R.id.imageView12 to PhotoFilter.FLIP_VERTICAL,
            R.id.imageView13 to PhotoFilter.VIGNETTE, R.id.imageView14 to PhotoFilter.TINT,
            R.id.imageView15 to PhotoFilter.TEMPERATURE, R.id.imageView16 to PhotoFilter.SATURATE,
            R.id.imageView17 to PhotoFilter.ROTATE, R.id.imageView18 to PhotoFilter.POSTERIZE,
            R.id.imageView19 to PhotoFilter.LOMISH, R.id.imageView21 to PhotoFilter.GRAIN,
            R.id.imageView22 to PhotoFilter.FISH_EYE,
        )
        // Found once and reused, because every filter is applied to this same view.
        val filterView = editorPart<ImageFilterView>()
        for ((id, filter) in filters) {
            // Reopened on each pass because tapping a thumbnail closes the dialog. mapOf keeps
            // insertion order, so each filter overwrites the one before.
            click(R.id.effect_tool)
            dialogView<ImageView>(id).performClick()
            // mCurrentEffect is the library view's private record of the last filter set.
            assertEquals(filter, filterView.privateField<PhotoFilter>("mCurrentEffect"))
            assertFalse(dialog().isShowing)
        }
    }

    @Test
    fun brushDialogSetsColourShapesWithTheTypedSizeAndBrushSize() {
        click(R.id.brush_tool)
        // Opening the brush dialog turns drawing mode on. The !! fails the test if the mode is
        // still null.
        assertTrue(activity.photoEditor.brushDrawableMode!!)
        assertTrue(dialog().isShowing)
        val colour = pickColour(dialogView(R.id.colorWheel))
        assertNotEquals(Color.rgb(13, 37, 42), colour)
        // The wheel sets the brush colour at once, with no need to tap the brush button.
        assertEquals(colour, activity.photoEditor.brushColor)

        // Each shape option reads the size field at the moment it is tapped, so all three shapes
        // get 12.
        dialogView<EditText>(R.id.et_size).setText("12")
        // Each entry holds the option view, the shape it selects and the background drawable that
        // option shows once chosen.
        val shapes = listOf(
            Triple(R.id.et_opacity, ShapeType.Rectangle, R.drawable.ic_rectangel_black),
            Triple(R.id.textView, ShapeType.Oval, R.drawable.ic_oval_black),
            Triple(R.id.textView2, ShapeType.Line, R.drawable.ic_line_black),
        )
        for ((id, type, chosen) in shapes) {
            val option = dialogView<TextView>(id)
            option.performClick()
            val shape = drawingView().currentShapeBuilder
            assertEquals(type, shape.shapeType)
            assertEquals(12f, shape.shapeSize)
            assertEquals(100, shape.shapeOpacity)
            // The tapped option's background switches to its black icon.
            assertEquals(chosen, resourceOf(option.background))
        }

        dialogView<EditText>(R.id.et_size).setText("30")
        // The button reads the field again when tapped, so the later 30, not the 12 used for the
        // shapes, becomes the brush size.
        dialogView<Button>(R.id.brush_btn).performClick()
        assertEquals(30f, activity.photoEditor.brushSize)
        assertFalse(dialog().isShowing)
    }

    @Test
    fun emptySizeFieldGivesShapesSize50AndTheBrushButtonOnlyCloses() {
        val brushSize = activity.photoEditor.brushSize
        click(R.id.brush_tool)
        // With the size field left empty, the button only closes the dialog and the brush size
        // stays as it was.
        dialogView<Button>(R.id.brush_btn).performClick()
        assertFalse(dialog().isShowing)
        assertEquals(brushSize, activity.photoEditor.brushSize)

        click(R.id.brush_tool)
        dialogView<TextView>(R.id.textView).performClick()
        assertEquals(ShapeType.Oval, drawingView().currentShapeBuilder.shapeType)
        // An empty size field gives shapes the size 50. The textView option picks Oval, as in the
        // list of the previous test.
        assertEquals(50f, drawingView().currentShapeBuilder.shapeSize)
    }

    @Test
    fun undoRedoAndEraser() {
        val before = editorView.childCount
        click(R.id.athletic)
        // Undo removes the text just added, so the child count falls back to its value before the
        // click.
        click(R.id.undo)
        assertEquals(before, editorView.childCount)
        // Redo puts back the same text, with its content "text".
        click(R.id.redo)
        assertEquals(before + 1, editorView.childCount)
        assertEquals("text", addedText().text.toString())

        // The clear button acts as an eraser: it turns drawing on and sets the DrawingView's
        // private isErasing flag.
        click(R.id.clear)
        assertTrue(drawingView().isDrawingEnabled)
        assertTrue(drawingView().privateField<Boolean>("isErasing"))
    }

    /** A real PNG (the e1 emoji) in a file that a picker can hand back. */
    private fun pickedImage(): Uri {
        val file = File(activity.cacheDir, "picked.png")
        // openRawResource gives the image file's bytes as they are, not decoded, so the copy is a
        // PNG a picker could return. The same file name is overwritten on each call.
        activity.resources.openRawResource(R.drawable.e1).use { input -> file.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(file)
    }

    @Test
    fun aGalleryPickIsAddedAsAnOverlay() {
        click(R.id.add_tool)
        // Takes the oldest intent started for a result, here the gallery pick.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        assertEquals(MainActivity.IMAGE_REQUEST_CODE, pick.requestCode)

        val before = editorView.childCount
        // receiveResult matches the result to the pick's request code and calls MainActivity's
        // onActivityResult with the picked file's Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedImage()))
        assertEquals(before + 1, editorView.childCount)
        val overlay = lastAdded().findViewById<ImageView>(EditorR.id.imgPhotoEditorImage)
        assertNotNull((overlay.drawable as BitmapDrawable).bitmap)
        // The pick is added on top as an overlay; the lock base image stays.
        assertEquals(R.drawable.lock, resourceOf(editorView.source.drawable))
    }

    /**
     * Picks an image for cropping, runs the crop screen that MainActivity then starts, taps [button]
     * there and hands the screen's result back to MainActivity.
     */
    private fun cropAndTap(button: Int) {
        click(R.id.add_crop_tool)
        // Picking for a crop uses the crop library's own request code, not IMAGE_REQUEST_CODE.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Crop.REQUEST_PICK, pick.requestCode)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedImage()))
        // MainActivity must start the crop screen itself once the pick result arrives.
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Crop.REQUEST_CROP, crop.requestCode)

        val cropScreen = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        // The crop screen fills cropView only later, so the looper is run until it is set, for up
        // to ten seconds.
        assertTrue(waitUntil { cropScreen.privateField<Any?>("cropView") != null })
        cropScreen.findViewById<View>(button).performClick()
        // The screen does not finish inside the click, so the test waits for that too.
        assertTrue(waitUntil { cropScreen.isFinishing })
        val result = shadowOf(cropScreen)
        // The code and intent the crop screen set before finishing are handed to MainActivity, as
        // the system would deliver them.
        shadowOf(activity).receiveResult(crop.intent, result.resultCode, result.resultIntent)
    }

    @Test
    fun aCropReplacesTheBaseImage() {
        cropAndTap(com.soundcloud.android.crop.R.id.btn_done)
        val base = editorView.source.drawable as BitmapDrawable
        assertNotEquals(R.drawable.lock, shadowOf(base.bitmap).createdFromResId)
        // Besides swapping the base image, a crop leaves a non-empty file named cropped in the
        // cache.
        assertTrue(File(activity.cacheDir, "cropped").length() > 0)
    }

    @Test
    fun aCancelledCropLeavesTheBaseImage() {
        cropAndTap(com.soundcloud.android.crop.R.id.btn_cancel)
        assertEquals(R.drawable.lock, resourceOf(editorView.source.drawable))
    }

    @Test
    fun saveShowsThePreviewStoresItAndShares() {
        // The provider is installed under the MediaStore authority, so every picture the app
        // inserts lands in store.pictures.
        val store = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        click(R.id.save_tool)
        // The preview dialog appears only after posted work runs on the main looper.
        idleMainLooper()
        assertTrue(dialog().isShowing)
        val saved = (dialogView<ImageView>(R.id.prv_1).drawable as BitmapDrawable).bitmap
        // The preview shows the same bitmap as the editor's base image.
        assertEquals(saved, (editorView.source.drawable as BitmapDrawable).bitmap)

        val saveButton = dialogView<Button>(R.id.save_b)
        saveButton.performClick()
        assertEquals("saved - تم الحفظ", ShadowToast.getTextOfLatestToast())
        // After one save the button is disabled, so only one picture is stored.
        assertFalse(saveButton.isEnabled)
        assertEquals(1, store.pictures.size)
        assertTrue(store.pictures[0].length() > 0)

        dialogView<TextView>(R.id.ic_facebook).performClick()
        // The share inserts the picture a second time. TestMediaStore numbers rows by list size,
        // so the save got id 1 and the share gets 2.
        assertSharesStoredPicture(activity, 2)
    }

    @Test
    fun eachEmojiThumbnailAddsItsImage() {
        val emoji = mapOf(
            R.id.imageView31 to R.drawable.e1, R.id.imageView32 to R.drawable.e10, R.id.imageView33 to R.drawable.e11,
            R.id.imageView34 to R.drawable.e122, R.id.imageView35 to R.drawable.e13, R.id.imageView36 to R.drawable.e14,
            R.id.imageView37 to R.drawable.e2, R.id.imageView38 to R.drawable.e222, R.id.imageView39 to R.drawable.e23,
            R.id.imageView40 to R.drawable.e2e, R.id.imageView41 to R.drawable.e2e2, R.id.imageView42 to R.drawable.e3,
            R.id.imageView43 to R.drawable.e4, R.id.imageView44 to R.drawable.e44, R.id.imageView45 to R.drawable.e444,
            R.id.imageView46 to R.drawable.e456, R.id.imageView47 to R.drawable.e88, R.id.imageView48 to R.drawable.e5,
            R.id.imageView49 to R.drawable.e509, R.id.imageView50 to R.drawable.e55, R.id.imageView51 to R.drawable.e56,
            R.id.imageView52 to R.drawable.e567, R.id.imageView53 to R.drawable.e578, R.id.imageView55 to R.drawable.e6,
            R.id.imageView57 to R.drawable.e7, R.id.imageView58 to R.drawable.e64, R.id.imageView59 to R.drawable.e645,
            R.id.imageView60 to R.drawable.e9, R.id.imageView61 to R.drawable.e8, R.id.imageView62 to R.drawable.e78,
        )
        for ((id, drawable) in emoji) {
            // Reopened on each pass because tapping an emoji closes the dialog.
            click(R.id.emoji_tool)
            assertEquals(drawable, resourceOf(dialogView<ImageView>(id).drawable))
            dialogView<ImageView>(id).performClick()
            assertFalse(dialog().isShowing)
            val added = lastAdded().findViewById<ImageView>(EditorR.id.imgPhotoEditorImage)
            // The added overlay carries the same drawable resource that its thumbnail showed.
            assertEquals(drawable, resourceOf(added.drawable))
        }
    }
}
