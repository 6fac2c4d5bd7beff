package com.bravevan.articles.topstories

import androidx.recyclerview.widget.DiffUtil
import com.bravevan.data.restructure.ui.stories.StoryItem

/** Rows are the same story when their ids and row kinds match; unchanged when all fields match. */
class StoryItemListDiffUtil : DiffUtil.ItemCallback<StoryItem>() {
    /**
     * The row kind is part of identity. A story that turns from major into secondary is replaced
     * rather than rebound, since it needs the other holder.
     */
    override fun areItemsTheSame(oldItem: StoryItem, newItem: StoryItem): Boolean =
        oldItem.id == newItem.id && oldItem.type == newItem.type

    /**
     * Compares through StoryItem's equals, so any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: StoryItem, newItem: StoryItem): Boolean = oldItem == newItem
}
