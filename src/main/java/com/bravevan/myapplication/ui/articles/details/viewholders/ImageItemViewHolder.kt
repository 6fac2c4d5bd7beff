/*
 * Binds an image row and loads the thumbnail from the item's image, or else from its resize URL.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders

import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowImageviewItemBinding
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

class ImageItemViewHolder(
    val binding: RowImageviewItemBinding
) : BaseFeedViewHolder(binding.root) {

    override fun bind(item: StoryItem) {
        binding.item = item
        // When both sources are null, an empty string is passed to the loader.
        binding.imageViewThumbnail.initImageView(
            item.image ?: item.additionalProperties?.resizeUrl ?: ""
        )
        binding.executePendingBindings()
    }
}
