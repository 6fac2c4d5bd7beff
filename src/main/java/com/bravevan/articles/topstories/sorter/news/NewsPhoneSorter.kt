package com.bravevan.articles.topstories.sorter.news

import com.bravevan.articles.topstories.sorter.StoriesSorter
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType

/** A section on a phone: every story is a secondary row, newest first as the service sends them. */
class NewsPhoneSorter : StoriesSorter {
    /**
     * Keeps count and order. copy leaves the caller's items unchanged.
     */
    override fun sort(stories: List<StoryItem>): List<StoryItem> =
        stories.map { it.copy(type = StoryItemType.SECONDARY) }
}
