// Stand-in for the PubMatic OpenWrap SDK (not served by the registry): only the members this app calls.
package com.pubmatic.sdk.openwrap.banner

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdSize
import kotlin.math.roundToInt

/**
 * No ad is loaded: the banner is a grey box of the slot's size with the word "Ad" in it, so the
 * slot shows on screen. Auto refresh is only a flag.
 */
class POBBannerView(context: Context, private val adSize: AdSize) : FrameLayout(context) {

    /** True between pauseAutoRefresh() and resumeAutoRefresh(). */
    var isAutoRefreshPaused = false
        private set

    init {
        setBackgroundColor(Color.LTGRAY)
        addView(
            TextView(context).apply {
                text = "Ad"
                setTextColor(Color.DKGRAY)
                gravity = Gravity.CENTER
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    /** Always the slot's size, or less where the parent has less room, like a fixed-size ad. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        val width = fit((adSize.width * density).roundToInt(), widthMeasureSpec)
        val height = fit((adSize.height * density).roundToInt(), heightMeasureSpec)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    private fun fit(size: Int, measureSpec: Int): Int =
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED) size
        else minOf(size, MeasureSpec.getSize(measureSpec))

    fun pauseAutoRefresh() {
        isAutoRefreshPaused = true
    }

    fun resumeAutoRefresh() {
        isAutoRefreshPaused = false
    }
}
