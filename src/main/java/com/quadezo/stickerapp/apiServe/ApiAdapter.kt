/*
 * Shows each post as a row with the first image found in its HTML content, plus buttons to share
 * or save that image. onCreateViewHolder inflates the row and gives the holder the parent's
 * context. onBindViewHolder passes the post at that position to bindData, which loads the image
 * and wires both buttons. Sharing and saving both use the bitmap the ImageView shows at click
 * time.
 */
package com.quadezo.stickerapp.apiServe

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quadezo.stickerapp.R
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import org.aviran.cookiebar2.CookieBar
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * One row per post. The list is used as passed in, so the row count always equals
 * postList.size.
 */
class ApiAdapter(
    private val context: Context,
    private val postList: List<Posts>
) : RecyclerView.Adapter<ApiAdapter.MainViewHolder>() {

    /**
     * Keeps the context so click handlers can start activities, reach the content resolver and
     * show the CookieBar.
     */
    inner class MainViewHolder(itemView: View, val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        fun bindData(post: Posts) {
            val content = post.content
            @SuppressLint("FindViewByIdCast")
           val imageview = itemView.findViewById<ImageView>(R.id.news_img)
            val btnDownload=itemView.findViewById<Button>(R.id.btn_news)
            val btnShare=itemView.findViewById<Button>(R.id.share)
            // The content field is HTML, and parsing it lets the first img tag's src serve as the
            // row's image.
            val doc: Document = Jsoup.parse(content)
            try {
                // If a post has no img element, get(0) throws, and the catch shows the placeholder
                // icon instead.
                val imageUrl = doc.select("img").get(0).attr("src")
                Picasso.get().load(imageUrl).placeholder(R.drawable.ic_image).into(imageview)
            }catch (e: Exception){
                imageview.setImageResource(R.drawable.ic_image)
            }


            btnShare.setOnClickListener {
                // Reads the bitmap already displayed instead of downloading it again from the URL.
                val btmDrawable: BitmapDrawable = imageview.drawable as BitmapDrawable
                val bitmap: Bitmap = btmDrawable.bitmap
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/jpeg"

                // Add the URI of the drawable image to the intent
                shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUriFromBitmap(context, bitmap))
                context.startActivity(Intent.createChooser(shareIntent, "Share Image"))

            }
           btnDownload.setOnClickListener {
                it.setBackgroundResource(R.color.purple_2)
                // The cast requires this holder's context to be an Activity, and that context
                // comes from the RecyclerView parent.
                CookieBar.build(context as Activity)
                    .setMessageColor(R.color.white)
                    .setIcon(R.drawable.thumb_up)
                    .setBackgroundColor(R.color.purple_2)
                    .setMessage(R.string.saved)
                    .setTitle(R.string.app_name)
                    .setCookiePosition(Gravity.CENTER_VERTICAL)
                    .show()
                val btmDrawable: BitmapDrawable = imageview.drawable as BitmapDrawable
                val bitmap: Bitmap = btmDrawable.bitmap

                // Each click adds a new entry to the device's image collection, and the returned
                // URL is not kept.
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    bitmap, "title", "description"
                )
            }
        }
    }

    /**
     * Inserts the bitmap into the MediaStore as a new image and parses the URL string that
     * insertImage returns into the Uri for the share intent, so every share also saves another
     * copy.
     */
    fun getImageUriFromBitmap(context: Context, bitmap: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            bitmap,
            "Title",
            null
        )
        return Uri.parse(path.toString())
    }

   @SuppressLint("InflateParams")
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still gives the row the parent's layout params.
        val view = inflater.inflate(R.layout.view_api, parent, false)
        return MainViewHolder(view, parent.context)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val post = postList[position]
        holder.bindData(post)
    }

    override fun getItemCount(): Int = postList.size
}
