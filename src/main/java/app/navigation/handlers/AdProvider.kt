/*
 * Turns a slot request into a view: banners come from the PubMatic wrapper and get the caller's
 * click listener.
 */
package app.navigation.handlers

import android.content.Context
import android.view.View
import ads.Mappers
import com.bravevan.data.restructure.ads.pubmitc.PubMaticAd2
import com.bravevan.domain.ads.nimbus.AdPosition
import com.bravevan.domain.model.analytics.PageType
import com.google.android.gms.ads.AdSize

/** Builds the app's ad views; with ads off the slot is an empty, hidden view. */
class AdProvider(private val context: Context, private val pubMaticAd: PubMaticAd2) {
    fun create(
        enabled: Boolean,
        format: Mappers,
        position: AdPosition,
        pageType: PageType,
        targeting: Map<String, String>,
        sectionUrl: String?,
        listener: View.OnClickListener?
    ): View {
        // GONE rather than INVISIBLE, so the slot takes no layout space; this view gets no
        // listener.
        if (!enabled) return View(context).apply { visibility = View.GONE }
        return when (format) {
            // Without a section url, the position's enum name is passed instead.
            Mappers.BANNER -> pubMaticAd.getBanner(pageType, AdSize.BANNER, sectionUrl ?: position.name)
        }.apply { setOnClickListener(listener) }
    }
}
