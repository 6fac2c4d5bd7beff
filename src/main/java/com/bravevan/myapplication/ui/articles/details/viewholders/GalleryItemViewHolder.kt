/*
 * Binds a story item's elements to the row through data binding; a tap opens the gallery screen
 * with the item's basic headline and its elements.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders

import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowGalleryItemBinding
import com.bravevan.myapplication.ui.articles.details.gallery.GalleryActivity
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

class GalleryItemViewHolder(
    val binding: RowGalleryItemBinding
) : BaseFeedViewHolder(binding.root) {
    override fun bind(item: StoryItem) {
        binding.items = item.elements
        binding.executePendingBindings()
        binding.root.setOnClickListener{
            // A null element list is passed as an empty ArrayList, so the gallery receives a list
            // rather than null.
            GalleryActivity.start(
                it.context,
                item.headlines?.basic,
                ArrayList(item.elements ?: emptyList()))
        }
    }
}
