package com.bravevan.articles.topstories.sorter

import com.bravevan.data.restructure.ui.stories.StoryItem

/** Lays a page's stories out as rows for a phone screen. */
interface StoriesSorter {
    /**
     * Runs on the main thread after each load. It must return the stories in display order and may
     * change each row's type.
     */
    fun sort(stories: List<StoryItem>): List<StoryItem>
}
