package com.bravevan.articles.feeds.adapter

import com.bravevan.articles.R
import com.bravevan.articles.feeds.adapter.factories.ViewHolderFactory
import com.bravevan.articles.feeds.adapter.viewholder.MajorStoryViewHolder
import com.bravevan.articles.feeds.adapter.viewholder.SecondaryStoryViewHolder
import com.bravevan.articles.feeds.adapter.viewholder.bindingOf
import com.bravevan.data.restructure.ui.stories.StoryItemType

/** One row kind of a story list: its layout and the factory of its holder. */
class FeedTypes(val layout: Int, val factory: ViewHolderFactory)

/** The row kinds, indexed by view type. */
fun feedsAdapterTypes(): Array<FeedTypes> = arrayOf(
    FeedTypes(R.layout.row_major_promo_item) { _, _, view, openArticle -> MajorStoryViewHolder(bindingOf(view), openArticle) },
    FeedTypes(R.layout.row_secondary_item) { _, _, view, openArticle -> SecondaryStoryViewHolder(bindingOf(view), openArticle) }
)

/** The view type of a story row; body elements, ads and headers have none in a list. */
fun StoryItemType.convertStoryItemTypeToFeed(): Int? = when (this) {
    // These numbers are positions in feedsAdapterTypes(): 0 is the major row, 1 the secondary row.
    // Reordering that array without changing these swaps layouts.
    StoryItemType.MAJOR -> 0
    StoryItemType.SECONDARY -> 1
    else -> null
}
