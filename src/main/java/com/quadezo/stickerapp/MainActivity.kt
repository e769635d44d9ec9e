/*
 * A single-screen sticker and photo editor: it sets up a PhotoEditor over a PhotoEditorView, gives
 * a set of font buttons their typefaces, and wires the toolbar buttons to filter, brush, shape,
 * text, emoji, picking, cropping and saving actions. Data flows one way, from button clicks and
 * activity results into the shared photoEditor and resultView fields, which onCreate must
 * initialise before any handler runs. Gallery images come back through onActivityResult and are
 * added as overlays. Cropped images replace the base image instead. An interstitial ad is loaded
 * once at startup, and the save button shows it if it has arrived by then.
 */
package com.quadezo.stickerapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.github.norvebex.colorwheel.ColorWheel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.soundcloud.android.crop.Crop

import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.PhotoFilter
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Holds the editor state shared by every click handler: the editor, its view, and an ad that may
 * or may not have loaded yet.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Built in onCreate. Reading it before that throws UninitializedPropertyAccessException, so
     * handlers must only run after setup.
     */
    lateinit var photoEditor: PhotoEditor
    /**
     * The view the editor draws into. Its source ImageView is the base picture that the crop flow
     * replaces.
     */
    lateinit var resultView: PhotoEditorView
    /**
     * Stays null until the load callback succeeds, and goes back to null on failure. The save
     * button checks it before showing the ad.
     */
    private var mInterstitialAd: InterstitialAd? = null


    /**
     * Setup order matters: the layout is inflated, then the view is found, and only then is the
     * editor built around that view, before the tools are wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        resultView = findViewById(R.id.photoEditorView)
        // Shows the lock drawable as the starting base image until a crop result replaces it with
        // setImageBitmap.
        resultView.source.setImageResource(R.drawable.lock)
        // Text added later can be resized with a pinch. Clipping keeps the edits inside the source
        // image's bounds.
        photoEditor = PhotoEditor.Builder(this, resultView)
            .setPinchTextScalable(true)
            .setClipSourceImage(true)
            .build()


        // Only restyles the font buttons. The click handlers that add text are attached later,
        // from editorTools through onClickTypeFace.
        typeface()
        editorTools()

        // The ad loads asynchronously, so the save button may be pressed before either callback
        // has fired; in that case mInterstitialAd is still null.
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            // A failed load leaves no ad to show, and the save path then just logs that the ad was
            // not ready.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
                Log.d(TAG, adError.message)
            }

            // Keeps the loaded ad so the next save click can show it.
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Ad was loaded.")
                mInterstitialAd = interstitialAd
            }
        })

    }


    /**
     * Loads the 18 bundled fonts from the assets folder and applies each one to its matching
     * button, so every button previews its own face. A missing or misnamed asset path makes
     * createFromAsset fail during onCreate.
     */
    private fun typeface() {

        val anime = Typeface.createFromAsset(assets, "font/hanimation-regular.ttf")

        val elsoarN = Typeface.createFromAsset(assets, "font/althawra-fikra.ttf")
        val rabar = Typeface.createFromAsset(assets, "font/rabar.ttf")
        val rsail = Typeface.createFromAsset(assets, "font/rsail-bold.ttf")
        val elsoar = Typeface.createFromAsset(assets, "font/althawra-fikra-bold.ttf")
        val alsaroutBold = Typeface.createFromAsset(assets, "font/alsarout-bold.ttf")
        val alsarout = Typeface.createFromAsset(assets, "font/alsarout.ttf")
        val reemkufi = Typeface.createFromAsset(assets, "font/reem-kufi.ttf")
        // Some asset names contain spaces. The path must match the file name exactly.
        val athletic = Typeface.createFromAsset(assets, "font/Athletic Outfit.ttf")

        val bebasNeue = Typeface.createFromAsset(assets, "font/BebasNeue-Regular.ttf")
        val planetbe = Typeface.createFromAsset(assets, "font/planetbe.ttf")
        val playball = Typeface.createFromAsset(assets, "font/Playball.ttf")
        val playfair = Typeface.createFromAsset(assets, "font/PlayfairDisplay-Black.ttf")
        val playRegular = Typeface.createFromAsset(assets, "font/PlayfairDisplay-Regular.ttf")
        val silentReaction = Typeface.createFromAsset(assets, "font/Silent Reaction.ttf")
        val stil = Typeface.createFromAsset(assets, "font/Stil.ttf")
        val vanilla = Typeface.createFromAsset(assets, "font/Vanilla.ttf")
        val font_1 = Typeface.createFromAsset(assets, "font/font_1.ttf")


        // Each button id is paired with the typeface loaded above. Swapping a pair would make a
        // button preview one font while its click handler inserts another.
        findViewById<Button>(R.id.rsailbold).setTypeface(rsail)
        findViewById<Button>(R.id.reemkufi).setTypeface(reemkufi)
        findViewById<Button>(R.id.font_1).setTypeface(font_1)
        findViewById<Button>(R.id.rabar).setTypeface(rabar)
        findViewById<Button>(R.id.anime).setTypeface(anime)
        findViewById<Button>(R.id.elsoarN).setTypeface(elsoarN)
        findViewById<Button>(R.id.elsoar).setTypeface(elsoar)
        findViewById<Button>(R.id.alsaroutBold).setTypeface(alsaroutBold)
        findViewById<Button>(R.id.alsarout).setTypeface(alsarout)


        findViewById<Button>(R.id.athletic).setTypeface(athletic)
        findViewById<Button>(R.id.bebasNeue).setTypeface(bebasNeue)
        findViewById<Button>(R.id.planetbe).setTypeface(planetbe)
        findViewById<Button>(R.id.playball).setTypeface(playball)
        findViewById<Button>(R.id.playfair).setTypeface(playfair)
        findViewById<Button>(R.id.playRegular).setTypeface(playRegular)
        findViewById<Button>(R.id.silentReaction).setTypeface(silentReaction)
        findViewById<Button>(R.id.stil).setTypeface(stil)
        findViewById<Button>(R.id.vanilla).setTypeface(vanilla)

    }

    /**
     * Gives each of the 18 font buttons a handler that reloads that button's font, adds a new text
     * item in it, and registers a per-font editor listener. Every click adds one more text item;
     * nothing here removes earlier ones.
     */
    private fun onClickTypeFace() {

        // The typeface is created again on every click rather than reused from typeface(), so each
        // tap reads the asset once more.
        findViewById<Button>(R.id.athletic).setOnClickListener() {
            val athletic = Typeface.createFromAsset(assets, "font/Athletic Outfit.ttf")
            // Every handler inserts the same placeholder text in the same dark green, parsed from
            // the hex string. Only the typeface and the listener class differ between buttons.
            photoEditor.addText(athletic, "text", Color.parseColor("#005800"))
            // Setting a listener replaces the one registered before it, so the listener in effect
            // belongs to the most recently tapped font button.
            photoEditor.setOnPhotoEditorListener(TypefaceListener1(this))
        }

        findViewById<Button>(R.id.bebasNeue).setOnClickListener() {
            val bebasNeue = Typeface.createFromAsset(assets, "font/BebasNeue-Regular.ttf")
            photoEditor.addText(bebasNeue, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener2(this))
        }

        findViewById<Button>(R.id.planetbe).setOnClickListener() {
            val planetbe = Typeface.createFromAsset(assets, "font/planetbe.ttf")
            photoEditor.addText(planetbe, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener3(this))

        }

        findViewById<Button>(R.id.playball).setOnClickListener() {
            val playball = Typeface.createFromAsset(assets, "font/Playball.ttf")
            photoEditor.addText(playball, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener4(this))

        }

        findViewById<Button>(R.id.playfair).setOnClickListener() {
            val playfair = Typeface.createFromAsset(assets, "font/PlayfairDisplay-Black.ttf")
            photoEditor.addText(playfair, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener5(this))

        }

        findViewById<Button>(R.id.playRegular).setOnClickListener() {
            val playRegular = Typeface.createFromAsset(assets, "font/PlayfairDisplay-Regular.ttf")
            photoEditor.addText(playRegular, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener6(this))

        }

        findViewById<Button>(R.id.silentReaction).setOnClickListener() {
            val silentReaction = Typeface.createFromAsset(assets, "font/Silent Reaction.ttf")
            photoEditor.addText(silentReaction, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener7(this))

        }

        findViewById<Button>(R.id.stil).setOnClickListener() {
            val stil = Typeface.createFromAsset(assets, "font/Stil.ttf")
            photoEditor.addText(stil, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener8(this))

        }

        findViewById<Button>(R.id.vanilla).setOnClickListener() {
            val vanilla = Typeface.createFromAsset(assets, "font/Vanilla.ttf")
            photoEditor.addText(vanilla, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener9(this))

        }

        // The handlers use the same font asset paths as typeface(), so a button's preview and the
        // text it inserts use the same face.
        findViewById<Button>(R.id.rabar).setOnClickListener() {
            val rabar = Typeface.createFromAsset(assets, "font/rabar.ttf")
            photoEditor.addText(rabar, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener10(this))

        }

        findViewById<Button>(R.id.anime).setOnClickListener() {
            val anime = Typeface.createFromAsset(assets, "font/hanimation-regular.ttf")
            photoEditor.addText(anime, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener11(this))

        }

        findViewById<Button>(R.id.elsoarN).setOnClickListener() {
            val elsoarN = Typeface.createFromAsset(assets, "font/althawra-fikra.ttf")
            photoEditor.addText(elsoarN, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener12(this))

        }

        findViewById<Button>(R.id.elsoar).setOnClickListener() {
            val elsoar = Typeface.createFromAsset(assets, "font/althawra-fikra-bold.ttf")
            photoEditor.addText(elsoar, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener13(this))

        }

        findViewById<Button>(R.id.alsaroutBold).setOnClickListener() {
            val alsaroutBold = Typeface.createFromAsset(assets, "font/alsarout-bold.ttf")
            photoEditor.addText(alsaroutBold, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener14(this))

        }

        findViewById<Button>(R.id.alsarout).setOnClickListener() {
            val alsarout = Typeface.createFromAsset(assets, "font/alsarout.ttf")
            photoEditor.addText(alsarout, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener15(this))

        }

        findViewById<Button>(R.id.rsailbold).setOnClickListener() {
            val rsail = Typeface.createFromAsset(assets, "font/rsail-bold.ttf")
            photoEditor.addText(rsail, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener16(this))

        }

        findViewById<Button>(R.id.reemkufi).setOnClickListener() {
            val reem = Typeface.createFromAsset(assets, "font/reem-kufi.ttf")
            photoEditor.addText(reem, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener17(this))

        }

        // The last of the 18 handlers, and the only place TypefaceListener18 is attached.
        findViewById<Button>(R.id.font_1).setOnClickListener() {
            val font_1 = Typeface.createFromAsset(assets, "font/font_1.ttf")
            photoEditor.addText(font_1, "text", Color.parseColor("#005800"))
            photoEditor.setOnPhotoEditorListener(TypefaceListener18(this))
        }


    }


// editor

    private fun editorTools() {

        // Each tap inflates a fresh filter layout and dialog, so the listeners below are
        // re-attached to new views every time; no dialog state carries over between taps.
        findViewById<Button>(R.id.effect_tool).setOnClickListener {

            val view = LayoutInflater.from(this).inflate(R.layout.filter, null)
            val alertDialog = AlertDialog.Builder(this).setView(view).create()
            alertDialog.show()

            // Every thumbnail follows one pattern: apply a single PhotoFilter to the whole image,
            // then close the dialog. Picking another filter later calls setFilterEffect again with
            // the new one.
            view.findViewById<ImageView>(R.id.imageView3).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.AUTO_FIX)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView4).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.BLACK_WHITE)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView5).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.BRIGHTNESS)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView6).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.CONTRAST)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView7).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.CROSS_PROCESS)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView8).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.DOCUMENTARY)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView9).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.DUE_TONE)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView10).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.FILL_LIGHT)
                alertDialog.cancel()
            }
            // Flip and rotate are applied through the same filter call as the colour effects, so
            // they share this single-choice dialog.
            view.findViewById<ImageView>(R.id.imageView11).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.FLIP_HORIZONTAL)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView12).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.FLIP_VERTICAL)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView13).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.VIGNETTE)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView14).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.TINT)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView15).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.TEMPERATURE)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView16).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.SATURATE)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView17).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.ROTATE)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView18).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.POSTERIZE)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView19).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.LOMISH)
                alertDialog.cancel()
            }
            // The ids skip imageView20, so the layout's thumbnails are not numbered continuously;
            // each handler is bound by its own id.
            view.findViewById<ImageView>(R.id.imageView21).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.GRAIN)
                alertDialog.cancel()
            }
            view.findViewById<ImageView>(R.id.imageView22).setOnClickListener {
                photoEditor.setFilterEffect(PhotoFilter.FISH_EYE)
                alertDialog.cancel()
            }
        }

        // Called here so the font click handlers are attached together with the other tools during
        // onCreate.
        onClickTypeFace()

        // Switches the brush to erasing, which removes strokes already drawn.
        findViewById<Button>(R.id.clear).setOnClickListener {
            photoEditor.brushEraser()
        }
        // Undo and redo step through the editor's own history of added views and strokes.
        findViewById<Button>(R.id.undo).setOnClickListener {
            photoEditor.undo()
        }
        findViewById<Button>(R.id.redo).setOnClickListener {
            photoEditor.redo()
        }
        // Brush mode turns on as soon as the tool is tapped, before the dialog appears. Closing
        // the dialog without choosing anything still leaves drawing enabled.
        findViewById<Button>(R.id.brush_tool).setOnClickListener {
            photoEditor.setBrushDrawingMode(true)

            val view = LayoutInflater.from(this).inflate(R.layout.brush_tool, null)
            val alertDialog = AlertDialog.Builder(this).setView(view).create()

            val colorWheel = view.findViewById<ColorWheel>(R.id.colorWheel)
            val etSize = view.findViewById<EditText>(R.id.et_size)
            val brushBtn = view.findViewById<Button>(R.id.brush_btn)
            // The shape pickers are TextViews reused from the layout under the ids et_opacity,
            // textView and textView2. The local names say which shape each one selects.
            val rectangle = view.findViewById<TextView>(R.id.et_opacity)
            val oval = view.findViewById<TextView>(R.id.textView)
            val line = view.findViewById<TextView>(R.id.textView2)
            // The wheel opens preset to this RGB colour. Colour changes are handled by
            // BrushColorSetter, not by this block.
            colorWheel.rgb = Color.rgb(13, 37, 42)

            colorWheel.colorChangeListener = BrushColorSetter(this)

            // Each shape button builds a new ShapeBuilder at full opacity. The size comes from
            // et_size, or 50f when the field is empty; for example "12" gives 12f. Text that
            // cannot be parsed makes toFloat throw.
            rectangle.setOnClickListener {
                val shapeBuilder = ShapeBuilder()
                shapeBuilder.withShapeOpacity(100).withShapeType(ShapeType.Rectangle)
                if (etSize.text.isEmpty()) {
                    shapeBuilder.withShapeSize(50f)
                } else {
                    shapeBuilder.withShapeSize(etSize.text.toString().toFloat())
                }
                // Hands the shape to the editor, so later strokes draw this shape instead of a
                // freehand line.
                photoEditor.setShape(shapeBuilder)

                // Marks the chosen shape by switching to its black icon. Nothing in this dialog
                // resets it, but the dialog is rebuilt on every tap of the brush tool.
                rectangle.setBackgroundResource(R.drawable.ic_rectangel_black)

            }

            // Same size rule as the rectangle: an empty field gives 50f, otherwise the entered
            // number is used.
            oval.setOnClickListener {
                val shapeBuilder = ShapeBuilder()
                shapeBuilder.withShapeOpacity(100).withShapeType(ShapeType.Oval)
                if (etSize.text.isEmpty()) {
                    shapeBuilder.withShapeSize(50f)
                } else {
                    shapeBuilder.withShapeSize(etSize.text.toString().toFloat())
                }
                photoEditor.setShape(shapeBuilder)

                oval.setBackgroundResource(R.drawable.ic_oval_black)

            }

            // Same size rule again, here for straight lines.
            line.setOnClickListener {
                val shapeBuilder = ShapeBuilder()
                shapeBuilder.withShapeOpacity(100).withShapeType(ShapeType.Line)
                if (etSize.text.isEmpty()) {
                    shapeBuilder.withShapeSize(50f)
                }
                else {
                    shapeBuilder.withShapeSize(etSize.text.toString().toFloat())
                }
                photoEditor.setShape(shapeBuilder)

                line.setBackgroundResource(R.drawable.ic_line_black)

            }

            // An empty size field closes the dialog and keeps the previous brush size. Otherwise
            // the text becomes the brush size, so "8" gives 8f; non-numeric text throws before the
            // dialog closes.
            brushBtn.setOnClickListener {
                if (etSize.text.isEmpty()){
                    alertDialog.cancel()
                }else{
                    photoEditor.brushSize = etSize.text.toString().toFloat()
                    alertDialog.cancel()
                }
            }

            // Shown only after all the listeners are attached, unlike the filter and emoji
            // dialogs, which are shown first.
            alertDialog.show()

        }
        // Opens the system picker for any image type. The chosen image comes back in
        // onActivityResult under IMAGE_REQUEST_CODE and is added as an overlay, not as the base
        // picture.
        findViewById<Button>(R.id.add_tool).setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, IMAGE_REQUEST_CODE)
        }

        // Starts the crop library's picker. Its result arrives as Crop.REQUEST_PICK and leads to
        // beginCrop.
        findViewById<Button>(R.id.add_crop_tool).setOnClickListener {
            Crop.pickImage(this)
        }

        // Inflates the color_wheel layout and builds a dialog without showing it here. The view,
        // the dialog and its ic_facebook view are passed to SaveBitmapListener, which receives the
        // saved bitmap.
        findViewById<Button>(R.id.save_tool).setOnClickListener {
            val view = LayoutInflater.from(this).inflate(R.layout.color_wheel, null)
            val alertDialog = AlertDialog.Builder(this).setView(view).create()
            val icFacebook = view.findViewById<TextView>(R.id.ic_facebook)

            // The ad is shown only if it has already loaded. Saving goes ahead either way, so the
            // ad is not required for saving.
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }

            // Saves as JPEG at quality 100, the top of the 0 to 100 range, so the image is
            // compressed as little as this format allows.
            val saveSettings = SaveSettings.Builder()
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setCompressQuality(100)
                .build()

            // Saving runs asynchronously. The result goes to the listener object, not back into
            // this lambda.
            SaveBitmapListener(this, view, alertDialog, icFacebook).also { photoEditor.saveAsBitmap(saveSettings, it) }


        }

        // Opens a sticker picker of 30 thumbnails. Each tap decodes the matching drawable, adds it
        // to the canvas as a new image, and closes the dialog.
        findViewById<Button>(R.id.emoji_tool).setOnClickListener {
            val view = LayoutInflater.from(this).inflate(R.layout.emoji_view, null)
            val alertDialog = AlertDialog.Builder(this).setView(view).create()
            alertDialog.show()

            // The variable names follow the drawable names, not the view ids, and the ids skip
            // some numbers (54 and 56). Each name must stay paired with its own drawable below.
            val e1 = view.findViewById<ImageView>(R.id.imageView31)
            val e10 = view.findViewById<ImageView>(R.id.imageView32)
            val e11 = view.findViewById<ImageView>(R.id.imageView33)
            val e122 = view.findViewById<ImageView>(R.id.imageView34)
            val e13 = view.findViewById<ImageView>(R.id.imageView35)
            val e14 = view.findViewById<ImageView>(R.id.imageView36)
            val e2 = view.findViewById<ImageView>(R.id.imageView37)
            val e222 = view.findViewById<ImageView>(R.id.imageView38)
            val e23 = view.findViewById<ImageView>(R.id.imageView39)
            val e2e = view.findViewById<ImageView>(R.id.imageView40)
            val e2e2 = view.findViewById<ImageView>(R.id.imageView41)
            val e3 = view.findViewById<ImageView>(R.id.imageView42)
            val e4 = view.findViewById<ImageView>(R.id.imageView43)
            val e44 = view.findViewById<ImageView>(R.id.imageView44)
            val e444 = view.findViewById<ImageView>(R.id.imageView45)
            val e456 = view.findViewById<ImageView>(R.id.imageView46)
            val e88 = view.findViewById<ImageView>(R.id.imageView47)
            val e5 = view.findViewById<ImageView>(R.id.imageView48)
            val e509 = view.findViewById<ImageView>(R.id.imageView49)
            val e55 = view.findViewById<ImageView>(R.id.imageView50)
            val e56 = view.findViewById<ImageView>(R.id.imageView51)
            val e567 = view.findViewById<ImageView>(R.id.imageView52)
            val e578 = view.findViewById<ImageView>(R.id.imageView53)
            val e6 = view.findViewById<ImageView>(R.id.imageView55)
            val e7 = view.findViewById<ImageView>(R.id.imageView57)
            val e64 = view.findViewById<ImageView>(R.id.imageView58)
            val e645 = view.findViewById<ImageView>(R.id.imageView59)
            val e9 = view.findViewById<ImageView>(R.id.imageView60)
            val e8 = view.findViewById<ImageView>(R.id.imageView61)
            val e78 = view.findViewById<ImageView>(R.id.imageView62)

            // The bitmap is decoded on each tap, so adding the same sticker twice creates two
            // separate images.
            e1.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e1)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e10.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e10)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e11.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e11)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e122.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e122)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e13.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e13)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e14.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e14)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e2.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e2)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e222.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e222)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e23.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e23)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e2e.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e2e)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e2e2.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e2e2)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e3.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e3)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e4.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e4)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e44.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e44)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e444.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e444)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e456.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e456)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e88.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e88)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e5.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e5)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e509.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e509)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e55.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e55)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e56.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e56)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e567.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e567)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e578.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e578)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e6.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e6)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e7.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e7)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e64.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e64)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e645.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e645)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e9.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e9)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e78.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e78)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
            e8.setOnClickListener {
                val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.e8)
                photoEditor.addImage(myBitmap)
                alertDialog.cancel()
            }
        }



    }



    /**
     * Both checks run for every result and do not depend on each other. Gallery picks add an
     * overlay, crop picks start a crop, and crop results replace the base image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful gallery pick is used. The double !! means a result with no intent or
        // no Uri throws here.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val uri = data!!.data!!
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
            // Added as a movable overlay on top of the current picture, which stays in place.
            photoEditor.addImage(bitmap)

        }
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // A successful crop-library pick goes straight into cropping the chosen Uri.
            beginCrop(data!!.data!!)
        } else if (requestCode == Crop.REQUEST_CROP && data != null) {
            // A cancelled crop returns no intent
            handleCrop(resultCode, data)
        }
    }


    /**
     * Every crop writes to the same "cropped" file in the cache directory, overwriting any earlier
     * result.
     */
    private fun beginCrop(source: Uri) {
        val destination = Uri.fromFile(File(cacheDir, "cropped"))
        Crop.of(source, destination).start(this)
    }

    /**
     * Runs only when the crop succeeded. On any other result code the base image is left
     * unchanged.
     */
    private fun handleCrop(resultCode: Int, result: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The output Uri's scheme is normalised to lower case before the content resolver
            // reads it.
            val bitmap =
                MediaStore.Images.Media.getBitmap(contentResolver, Crop.getOutput(result).normalizeScheme())
            // Replaces the base image itself, unlike gallery picks, which add an overlay on top.
            resultView.source.setImageBitmap(bitmap)
        }
    }

    /**
     * Stores the bitmap in the shared image collection under the title "Title" and turns the
     * returned location string into a Uri. Each call adds a new entry.
     */
    fun getImageUriFromBitmap(context: Context, bitmap: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "Title", null)
        return Uri.parse(path.toString())
    }

    /**
     * TAG is used for the ad-load logs. IMAGE_REQUEST_CODE marks results from the gallery picker.
     */
    companion object {
        const val TAG = "MainActivity"
        const val IMAGE_REQUEST_CODE = 100
    }

}
