/*
 * Renders a story paragraph as styled, clickable text. The content is wrapped in paragraph markup,
 * parsed into spanned text with a custom tag handler, then shown with link handling and the app's
 * link colour.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders

import android.text.method.LinkMovementMethod
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.articles.utils.getLinkColor
import com.bravevan.myapplication.databinding.RowTextItemBinding
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder
import com.bravevan.myapplication.utils.HtmlParser
import com.bravevan.myapplication.utils.custom_view.linkify.LinkTransformationMethod

class TextItemViewHolder(
    val binding: RowTextItemBinding
) : BaseFeedViewHolder(binding.root) {

    override fun bind(item: StoryItem) {

        // Null content becomes an empty string before paragraph conversion, and the result is
        // wrapped in an html element preceded by a zero-width joiner entity.
        val pText = "&zwj;<html>" + HtmlParser.changeTextToParagraph(item.content ?: "") + "</html>"
        val text = HtmlParser.buildSpannedText(pText) { opening, startIndex, tag, output, attributes ->
            if (opening.not())
                HtmlParser.handleTag(binding.root.context, startIndex, tag, output, attributes)
            true
        }
        binding.textViewDescription.apply {
            transformationMethod = LinkTransformationMethod()
            movementMethod = LinkMovementMethod.getInstance()
            setText(text)
            setLinkTextColor(getLinkColor(binding.root.context))
        }
    }
}
