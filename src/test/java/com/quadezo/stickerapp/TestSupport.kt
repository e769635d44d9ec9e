package com.quadezo.stickerapp

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Starts [activityClass] as the host does: the content providers that the manifest names first
 * (Robolectric makes them only when first asked for), then the activity, brought to resumed.
 */
fun <T : Activity> launch(activityClass: Class<T>): T {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    return Robolectric.buildActivity(activityClass).setup().get()
}

/** Runs what the main looper has due, as the host does between frames. */
fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Lets time pass on the main looper's clock, as other threads work beside it, until [done] or
 * [millis] of real time pass.
 */
fun waitUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** A finger put down on [view] at (x, y), in the view's own coordinates. */
fun touch(view: View, x: Float, y: Float) {
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
}

/** A finger held on the middle of [view] for a second. */
fun longPress(view: View) {
    val now = SystemClock.uptimeMillis()
    val x = view.width / 2f
    val y = view.height / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    idleMainLooper()
}

/** Checks that [activity] has just offered to send, as a JPEG, the [number]th picture stored. */
fun assertSharesStoredPicture(activity: Activity, number: Long) {
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND, share.action)
    assertEquals("image/jpeg", share.type)
    assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, number),
        share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
}

/** Reads a private field of a library object that shows no getter for it. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.privateField(name: String): T =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/**
 * The host's picture store (MediaStore) for the tests, which Robolectric does not have: each
 * inserted picture gets a row and a file. Install it with Robolectric.setupContentProvider(
 * TestMediaStore::class.java, MediaStore.AUTHORITY).
 */
class TestMediaStore : ContentProvider() {
    val pictures = mutableListOf<File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        pictures.add(File.createTempFile("picture", ".jpg"))
        return ContentUris.withAppendedId(uri, pictures.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(pictures[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?,
                       sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri) = "image/jpeg"
}
