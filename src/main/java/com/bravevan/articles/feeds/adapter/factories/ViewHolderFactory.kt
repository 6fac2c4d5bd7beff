package com.bravevan.articles.feeds.adapter.factories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.articles.feeds.adapter.viewholder.BaseFeedViewHolder
import com.bravevan.data.restructure.ui.stories.StoryItem

/** Builds the holder of one row kind over its inflated [view]. */
fun interface ViewHolderFactory {
    /**
     * The row's layout is already inflated into view. The factories in feedsAdapterTypes use only
     * view and openArticle.
     */
    fun create(
        recyclerView: RecyclerView,
        sectionUrl: String,
        view: View,
        openArticle: (StoryItem) -> Unit
    ): BaseFeedViewHolder
}
