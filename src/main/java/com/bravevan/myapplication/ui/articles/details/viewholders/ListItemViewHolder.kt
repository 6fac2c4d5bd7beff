/*
 * Renders a story list item as one inflated text row per entry, each parsed from HTML into styled
 * text with clickable links. The container is cleared and rebuilt on every bind.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders

import android.view.View
import android.widget.TextView
import android.text.method.LinkMovementMethod
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.R
import com.bravevan.myapplication.articles.utils.getLinkColor
import com.bravevan.myapplication.databinding.RowListItemBinding
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder
import com.bravevan.myapplication.utils.HtmlParser
import com.bravevan.myapplication.utils.custom_view.linkify.LinkTransformationMethod

class ListItemViewHolder(val binding: RowListItemBinding) :
    BaseFeedViewHolder(binding.root) {

    override fun bind(item: StoryItem) {
        // Clearing first stops a recycled holder from appending rows after the previous item's
        // rows; with a null or empty items list the container stays empty.
        binding.listItem.removeAllViews()
        item.items?.forEach { listItems ->
            val spannedText = HtmlParser.buildSpannedText(listItems.content.orEmpty()) { opening, startIndex, tag, output, attributes ->
                if (opening.not())
                    HtmlParser.handleTag(binding.root.context, startIndex, tag, output, attributes)
                true
            }
            // The row is inflated without a parent, so it gets its layout params when it is added
            // to the container.
            val listInflateView = View.inflate(binding.listItem.context, R.layout.list_item, null)
            listInflateView.findViewById<TextView>(R.id.text_view_description)!!.apply {
                transformationMethod = LinkTransformationMethod()
                movementMethod = LinkMovementMethod.getInstance()
                text = spannedText
                setLinkTextColor(getLinkColor(binding.root.context))
            }
            binding.listItem.addView(listInflateView)
        }
    }
}
