/*
 * Hosts three fragment pages in a ViewPager with tabs and places an adaptive banner ad in
 * ad_view_container. The layout is set before fragment() and the ad setup because both find views
 * in it. The AdView is created and added to its container before loadBanner gives it a unit ID, a
 * size and a request.
 */
package com.quadezo.stickerapp

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.quadezo.stickerapp.fragment.ComicsFragment
import com.quadezo.stickerapp.fragment.SportFragment
import com.quadezo.stickerapp.fragment.WhatsAppFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout

class ComicsActivity : AppCompatActivity() {

    companion object {
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }

    private lateinit var adView: AdView

    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The width is 0 before the first layout pass, which is the case during onCreate, so the
        // screen width in pixels is the fallback.
        var adWidthPixels = findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // The width in dp, e.g. 720 px at density 2.0 gives 360, from which the SDK picks a banner
        // height for the current orientation.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comics)
        fragment()

        //Ad
        MobileAds.initialize(this) { }
        adView = AdView(this)
        val adContainerView = findViewById<FrameLayout>(R.id.ad_view_container)
        adContainerView.addView(adView)
        loadBanner()
    }

    private fun loadBanner() {
        // The unit ID and size are set before loadAd, since the request is sent with both.
        adView.adUnitId = AD_UNIT_ID
        adView.setAdSize(getAdSize())
        val adRequest =
            AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun fragment() {

        val fragmentManager = supportFragmentManager
        val viewPagerAdapter = ViewPagerAdapter(fragmentManager)
        viewPagerAdapter.addFragment(ComicsFragment(), "")
        viewPagerAdapter.addFragment(WhatsAppFragment(), "")
        viewPagerAdapter.addFragment(SportFragment(), "")
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        viewPager.adapter = viewPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        // The tabs are recreated here from the adapter titles, which are all empty, so the text is
        // assigned afterwards; getTabAt returns null for an index with no tab, and ?. then skips
        // it.
        tabs.setupWithViewPager(viewPager)

        tabs.getTabAt(0)?.text = "ميمز"
        tabs.getTabAt(1)?.text = "حالات"
        tabs.getTabAt(2)?.text = "كوره"


    }
}
