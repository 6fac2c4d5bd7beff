/*
 * Common parent for the story-body row holders, so ArticleDetailsAdapter can bind any row through
 * bind(StoryItem).
 */
package com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.data.restructure.ui.stories.StoryItem

/** A row of a story's body. */
abstract class BaseFeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: StoryItem)
}
