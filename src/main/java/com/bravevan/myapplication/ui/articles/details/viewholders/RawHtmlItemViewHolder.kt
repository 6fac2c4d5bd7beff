/*
 * Binds a text row by converting the item's raw HTML content with HtmlCompat in compact mode; null
 * content renders as empty text.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders

import androidx.core.text.HtmlCompat
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowTextItemBinding
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

class RawHtmlItemViewHolder(
    val binding: RowTextItemBinding
) : BaseFeedViewHolder(binding.root) {

    override fun bind(item: StoryItem) {
        binding.textViewDescription.text =
            HtmlCompat.fromHtml(item.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
