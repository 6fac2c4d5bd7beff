/*
 * Binds a story item to an embedded web view and resizes the row to the content height that the
 * web view's callback reports.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders

import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowEmbedItemBinding
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

class EmbedItemViewHolder(
    val binding: RowEmbedItemBinding
) : BaseFeedViewHolder(binding.root) {
    override fun bind(item: StoryItem) {
        with(binding) {
            webViewEmbed.initWebView(item) { htmlHeight ->
                itemView.post {
                    itemView.layoutParams.height = htmlHeight
                    itemView.requestLayout()
                }
            }
        }
    }
}
