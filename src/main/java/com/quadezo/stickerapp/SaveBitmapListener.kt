/*
 * Receives the editor's rendered bitmap and shows it in the activity's result view and in the
 * dialog's preview. It then opens the dialog and binds two buttons to that same bitmap. The
 * facebook view sends the bitmap through a share chooser as image/jpeg, using a URI from the
 * activity, and the save button stores it in the media store. Each call replaces both click
 * listeners, and onFailure only logs.
 */
package com.quadezo.stickerapp

import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import ja.burhanrashid52.photoeditor.OnSaveBitmap

internal class SaveBitmapListener(

    private val activity: MainActivity,

    private val view: View,

    private val dialog: AlertDialog,

    private val facebook: TextView

) : OnSaveBitmap {

    override fun onBitmapReady(saveBitmap: Bitmap) {

        activity.resultView.source.setImageBitmap(saveBitmap)

        view.findViewById<ImageView>(R.id.prv_1).setImageBitmap(saveBitmap)

        dialog.show()

        facebook.setOnClickListener {

            val mShareIntent = Intent(Intent.ACTION_SEND)

            mShareIntent.type = "image/jpeg"

            mShareIntent.putExtra(Intent.EXTRA_STREAM, activity.getImageUriFromBitmap(activity, saveBitmap))

            activity.startActivity(Intent.createChooser(mShareIntent, "Share Image"))
        }

        view.findViewById<Button>(R.id.save_b).setOnClickListener {

            Toast.makeText(activity, "saved - تم الحفظ", Toast.LENGTH_SHORT).show()

            view.findViewById<Button>(R.id.save_b).setBackgroundResource(R.drawable.saved)

            view.findViewById<Button>(R.id.save_b).text = null

            // The button is disabled right before the insert, so later taps on it do nothing and
            // the bitmap is stored once from this dialog.
            view.findViewById<Button>(R.id.save_b).isEnabled = false

            MediaStore.Images.Media.insertImage(activity.contentResolver, saveBitmap, "title", "description")

        }

        Log.e("PhotoEditor", "Image Saved Successfully")

    }

    fun onFailure(e: Exception?) {

        Log.e("PhotoEditor", "Failed to save Image")

    }

}
