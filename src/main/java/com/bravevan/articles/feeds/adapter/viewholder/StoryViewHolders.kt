/*
 * Binds the two kinds of story row: each holder fills its data-binding layout from a story and
 * opens that story on tap.
 */
package com.bravevan.articles.feeds.adapter.viewholder

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bravevan.articles.databinding.RowSecondaryItemBinding
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowMajorPromoItemBinding

/** The lead story of a page: its headline, large. */
class MajorStoryViewHolder(
    private val binding: RowMajorPromoItemBinding,
    private val openArticle: (StoryItem) -> Unit
) : BaseFeedViewHolder(binding.root) {
    override fun bind(item: StoryItem) {
        binding.item = item
        binding.textViewHeadline.text = item.headline
        // Set again on each bind so a recycled row opens the story it now shows.
        binding.root.setOnClickListener { openArticle(item) }
        // Applies the binding now rather than on the next frame, so the row is measured with its
        // content.
        binding.executePendingBindings()
    }
}

/** Any other story: thumbnail, headline, summary and section label. */
class SecondaryStoryViewHolder(
    private val binding: RowSecondaryItemBinding,
    private val openArticle: (StoryItem) -> Unit
) : BaseFeedViewHolder(binding.root) {
    override fun bind(item: StoryItem) {
        binding.item = item
        binding.textViewLabel.text = item.label
        binding.root.setOnClickListener { openArticle(item) }
        binding.executePendingBindings()
    }
}

/**
 * T comes from the caller's expected type; a view not inflated from a data-binding layout gives
 * null, and !! then throws.
 */
internal fun <T : ViewDataBinding> bindingOf(view: android.view.View): T = DataBindingUtil.bind(view)!!
