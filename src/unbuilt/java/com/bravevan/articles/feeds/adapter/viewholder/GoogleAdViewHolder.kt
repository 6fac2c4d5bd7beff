/*
 * Shows a Google ad row: the item is ignored, and each bind requests a custom ad for the
 * ARTICLE_LIST_MIDDLE position into viewAd.
 */
package com.bravevan.articles.feeds.adapter.viewholder

import com.bravevan.articles.databinding.RowGoogleAdBinding
import com.bravevan.data.restructure.ads.google.AdPositionData
import com.bravevan.data.restructure.ui.stories.StoryItem

class GoogleAdViewHolder(private val binding: RowGoogleAdBinding) :
    BaseFeedViewHolder(binding.root) {

    init {
        // Not recyclable, so RecyclerView does not reuse this holder and its ad view for other
        // positions.
        isRecyclable = false
    }

    override fun bind(item: StoryItem) {
        binding.viewAd.requestCustomAdWithoutCaching(
            AdPositionData.ARTICLE_LIST_MIDDLE,
            "@x76"
        )
    }
}
