/*
 * Binds a story header row and takes the label text from the item's own label or, failing that,
 * from its primary section name; the label is hidden when neither has text.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders

import android.view.View
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowHeaderItemBinding
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

class HeaderViewHolder(
    val binding: RowHeaderItemBinding
) : BaseFeedViewHolder(binding.root) {

    override fun bind(item: StoryItem) {
        binding.item = item
        binding.executePendingBindings()
        // binding the label section according to condition in which label can be accessed in two different variables
        with(binding.textViewLabel) {
            // Visibility is reset to visible first because a recycled row may have been hidden by
            // the item it showed before.
            visibility = View.VISIBLE
            if(!item.label.isNullOrBlank()) {
                binding.textViewLabel.text = item.label
            } else if(!item.taxonomy?.primarySection?.name.isNullOrBlank()) {
                binding.textViewLabel.text = item.taxonomy?.primarySection?.name
            } else {
                visibility = View.GONE
            }
        }
    }
}
