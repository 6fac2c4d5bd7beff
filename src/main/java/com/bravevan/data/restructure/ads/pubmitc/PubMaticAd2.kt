package com.bravevan.data.restructure.ads.pubmitc

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.bravevan.data.restructure.analytics.PageType
import com.google.android.gms.ads.AdSize
import com.pubmatic.sdk.openwrap.banner.POBBannerView

/**
 * Builds the OpenWrap banners the activities put in their banner container. One instance serves
 * the whole app, so banners are built on the application context.
 */
class PubMaticAd2(context: Context) {

    /**
     * The application context, so this single instance never holds on to an activity.
     */
    private val context: Context = context.applicationContext

    /**
     * A new banner of the given size for the page on screen. The page type and the section url
     * are what the ad is targeted on; they are kept as the banner's content description.
     */
    fun getBanner(pageType: PageType, adSize: AdSize, sectionUrl: String): POBBannerView =
        POBBannerView(context, adSize).apply {
            contentDescription = "Ad, ${pageType.name}, $sectionUrl"
        }

    /**
     * Fixes the banner's layout size to the size it was laid out at, centred across its container,
     * so later layouts of the container do not stretch or shift it.
     */
    fun updateBannerDimensions(banner: POBBannerView) {
        // A banner without layout params has not been added to a container, so there is nothing to
        // fix.
        val params = banner.layoutParams ?: return
        // Before the first layout the size is 0. Fixing it then would collapse the banner.
        if (banner.width == 0 || banner.height == 0) return
        params.width = banner.width
        params.height = banner.height
        if (params is FrameLayout.LayoutParams) {
            // Only FrameLayout params carry gravity; other containers keep their own placement.
            params.gravity = Gravity.CENTER_HORIZONTAL
        }
        // Set again so the view applies the changed params on its next layout.
        banner.layoutParams = params
    }
}
