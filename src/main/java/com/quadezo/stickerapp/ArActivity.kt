/*
 * Shows three swipeable fragment pages under a tab strip, with an adaptive banner ad in
 * ad_view_container. onCreate sets the layout first because fragment() and the ad code both look
 * up views in it. It then wires the pager and tabs, starts the Mobile Ads SDK and attaches a new
 * AdView before loadBanner sizes it and requests an ad.
 */
package com.quadezo.stickerapp

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.quadezo.stickerapp.fragment.EnMemFragment
import com.quadezo.stickerapp.fragment.EnSportsFragment
import com.quadezo.stickerapp.fragment.EnStatusFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout

class ArActivity : AppCompatActivity() {
    companion object {
         private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * Assigned in onCreate before loadBanner reads it; reading this lateinit field any earlier
     * throws.
     */
    private lateinit var adView: AdView

    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // While onCreate runs, the container has not been laid out yet, so this width is usually 0
        // and the full screen width is used instead.
        var adWidthPixels = findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()
        if(adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp for the SDK, e.g. 1080 px at density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ar)
        fragment()
        //Ad
        MobileAds.initialize(this) {}
        adView = AdView(this)
        val adContainerView = findViewById<FrameLayout>(R.id.ad_view_container)
        adContainerView.addView(adView)
        loadBanner()
    }

    private fun loadBanner() {
        adView.adUnitId = AD_UNIT_ID
        adView.setAdSize(getAdSize())
        val adRequest =
            AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun fragment(){

        val fragmentManager = supportFragmentManager
        val viewPagerAdapter = ViewPagerAdapter(fragmentManager)
        viewPagerAdapter.addFragment(EnMemFragment(), "")
        viewPagerAdapter.addFragment(EnStatusFragment(),"")
        viewPagerAdapter.addFragment(EnSportsFragment(), "")
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        viewPager.adapter = viewPagerAdapter
        val tabs : TabLayout = findViewById(R.id.tabs)
        // setupWithViewPager rebuilds the tabs from the adapter's empty titles, so the labels
        // below must be set after it; tab indexes follow the addFragment order.
        tabs.setupWithViewPager(viewPager)

        tabs.getTabAt(0)?.text = "Mem"
        tabs.getTabAt(1)?.text = "Status"
        tabs.getTabAt(2)?.text = "Sports"




    }
}
