/*
 * Robolectric tests that launch ArActivity and ComicsActivity against a local HttpServer on a
 * fixed loopback port and check tabs, three-column grids, pictures, share and download, ad banners
 * and failed or late replies. A BlogServer serving stubs/blog is started before each test and
 * stopped after it, and serve can swap in a custom handler on the same port. The screens load
 * their posts off the test thread, so each check polls with waitUntil until the expected state
 * appears.
 */
package com.quadezo.stickerapp

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import blog.BlogServer
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Paths
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class BrowseTest {

    companion object {
        /** The blog stand-in's port for the whole run, since ApiClient reads the setting once. */
        private val port: Int = System.getProperty("stickerapp.api")?.let { Uri.parse(it).port }
            ?: ServerSocket(0).use { it.localPort }.also {
                System.setProperty("stickerapp.api", "http://127.0.0.1:$it/blogger/v3/blogs/YOUR_BLOG_ID/")
            }
    }

    private var server: HttpServer? = null

    @Before
    fun startBlogServer() {
        // Each test gets a fresh server on the same port, so state from one test's replies does
        // not carry into the next.
        server = BlogServer.start(port, Paths.get("stubs/blog"))
    }

    @After
    fun stopServer() {
        // The safe call is needed because a test may set server to null before this runs.
        server?.stop(0)
    }

    private fun grid(activity: Activity, tab: Int): RecyclerView? {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // This is null until the tab's fragment has created its view, which is why callers poll
        // it.
        return (pager.adapter as ViewPagerAdapter).getItem(tab).view?.findViewById(R.id.rec_v)
    }

    /** Puts [handler] in the blog stand-in's place. */
    private fun serve(handler: HttpHandler) {
        // The old server is stopped first so that the port is free before the new one binds to it.
        server!!.stop(0)
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/", handler)
            start()
        }
    }

    /**
     * Only the rows laid out as children are returned, not every item the adapter holds.
     */
    private fun rows(grid: RecyclerView) = (0 until grid.childCount).map { grid.getChildAt(it) }

    private fun image(row: android.view.View) = row.findViewById<ImageView>(R.id.news_img).drawable as BitmapDrawable?

    /** Whether the row shows its post's picture as the blog stand-in serves it (120 x 90). */
    private fun showsServedPicture(row: android.view.View) = image(row)?.bitmap?.let { it.width == 120 && it.height == 90 } == true

    /**
     * Shows each tab in turn and checks its grid: a row for each of the label's posts, and each
     * post's picture in [pictures] of them.
     */
    private fun showsEachTabsPosts(activityClass: KClass<out Activity>, tabs: List<String>, posts: List<Int>, pictures: List<Int>) {
        val activity = launch(activityClass.java)
        val tabLayout = activity.findViewById<TabLayout>(R.id.tabs)
        // Tab titles must match in both text and order.
        assertEquals(tabs, (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })
        for (tab in tabs.indices) {
            tabLayout.getTabAt(tab)!!.select()
            // Polls until both counts match; for ArActivity tab 0 that means 3 rows, 2 of them
            // showing a 120 x 90 picture.
            assertTrue(tabs[tab], waitUntil {
                val rows = grid(activity, tab)?.let { rows(it) }.orEmpty()
                rows.size == posts[tab] && rows.count { showsServedPicture(it) } == pictures[tab]
            })
            val grid = grid(activity, tab)!!
            assertEquals(posts[tab], grid.adapter!!.itemCount)
            // The adapter's item count is checked too, not only the rows laid out.
            assertEquals(3, (grid.layoutManager as StaggeredGridLayoutManager).spanCount)
        }
    }

    @Test
    fun arActivityShowsEachTabsPostsInAThreeColumnGrid() {
        showsEachTabsPosts(ArActivity::class, listOf("Mem", "Status", "Sports"), listOf(3, 2, 2), listOf(2, 2, 2))
    }

    @Test
    fun comicsActivityShowsEachTabsPostsInAThreeColumnGrid() {
        showsEachTabsPosts(ComicsActivity::class, listOf("ميمز", "حالات", "كوره"), listOf(2, 2, 3), listOf(2, 2, 3))
    }

    @Test
    fun aPostWithoutAnImageShowsIcImage() {
        val activity = launch(ArActivity::class.java)
        assertTrue(waitUntil { grid(activity, 0)?.childCount == 3 })
        // The third row of the first tab is the post served without an image.
        val noImage = rows(grid(activity, 0)!!)[2]
        assertEquals(R.drawable.ic_image, shadowOf(image(noImage)!!.bitmap).createdFromResId)
    }

    @Test
    fun shareSendsTheImageAndDownloadShowsACookieAndStoresIt() {
        // Registering TestMediaStore under the MediaStore authority sends saved pictures into
        // store.pictures.
        val store = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        val activity = launch(ArActivity::class.java)
        assertTrue(waitUntil { grid(activity, 0)?.let { it.childCount == 3 && showsServedPicture(rows(it)[0]) } == true })
        val row = rows(grid(activity, 0)!!)[0]

        row.findViewById<Button>(R.id.share).performClick()
        assertSharesStoredPicture(activity, 1)

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val before = content.childCount
        row.findViewById<Button>(R.id.btn_news).performClick()
        // One picture comes from the share and the second from the download, and the second must
        // have content.
        assertEquals(2, store.pictures.size)
        assertTrue(store.pictures[1].length() > 0)
        // The cookie is the view most recently added to the content frame, and its last child
        // holds the two labels.
        val cookie = content.getChildAt(content.childCount - 1) as ViewGroup
        val texts = cookie.getChildAt(cookie.childCount - 1) as ViewGroup
        assertEquals(listOf("StickerApp", "Saved"), (0 until texts.childCount).map { (texts.getChildAt(it) as TextView).text.toString() })
        // The cookie must remove itself, bringing the content frame back to its earlier child
        // count.
        assertTrue(waitUntil { content.childCount == before })
    }

    @Test
    fun eachScreenHasItsBannerInTheAdContainer() {
        for (activityClass in listOf(ArActivity::class, ComicsActivity::class)) {
            val container = launch(activityClass.java).findViewById<ViewGroup>(R.id.ad_view_container)
            // The banner must be the container's first child, with the given unit id and no child
            // views.
            val banner = container.getChildAt(0) as AdView
            assertEquals("ca-app-pub-0000000000000000/0000000000", banner.adUnitId)
            assertEquals(0, banner.childCount)
        }
    }

    @Test
    fun aNon2xxReplyLeavesTheGridEmpty() {
        val requests = AtomicInteger()
        serve { exchange ->
            exchange.sendResponseHeaders(503, -1)
            exchange.close()
            requests.incrementAndGet()
        }
        val activity = launch(ArActivity::class.java)
        assertTrue(waitUntil { requests.get() >= 2 })
        // A condition that is never true simply waits 500 ms, so late callbacks have time to run
        // before the checks.
        waitUntil(millis = 500) { false }
        assertNull(grid(activity, 0)!!.adapter)
        assertTrue(ShadowLog.getLogsForTag("flier").isEmpty())
    }

    @Test
    fun aReplyThatComesAfterTheScreenIsGoneIsTakenWithoutACrash() {
        val reply = CountDownLatch(1)
        serve { exchange ->
            reply.await()
            val body = """{"items":[]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val grids = listOf(ArActivity::class, ComicsActivity::class).flatMap { activityClass ->
            val controller = Robolectric.buildActivity(activityClass.java).setup()
            // Tab 1 is selected, and the test waits until the grids of tabs 0 to 2 all exist.
            controller.get().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
            assertTrue(waitUntil { (0..2).all { grid(controller.get(), it) != null } })
            (0..2).map { grid(controller.get(), it)!! }.also { controller.pause().stop().destroy() }
        }
        reply.countDown()
        // The six grids from destroyed activities must still receive adapters from the late
        // replies.
        assertTrue(waitUntil { grids.all { it.adapter != null } })
    }

    @Test
    fun anUnreachableServerReachesOnFailureAndLeavesTheGridEmpty() {
        // With the server stopped and set to null, connections are refused and stopServer skips
        // it.
        server!!.stop(0)
        server = null
        val activity = launch(ArActivity::class.java)
        // Two "flier" log entries are awaited as the sign that the failure path ran.
        assertTrue(waitUntil { ShadowLog.getLogsForTag("flier").size >= 2 })
        assertNull(grid(activity, 0)!!.adapter)
    }
}
