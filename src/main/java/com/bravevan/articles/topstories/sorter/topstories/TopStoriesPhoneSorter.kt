package com.bravevan.articles.topstories.sorter.topstories

import com.bravevan.articles.topstories.sorter.StoriesSorter
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType

/** Top stories on a phone: the first story leads as a major row, the rest follow as secondary rows. */
class TopStoriesPhoneSorter : StoriesSorter {
    /**
     * Example: three stories give MAJOR, SECONDARY, SECONDARY. An empty list stays empty.
     */
    override fun sort(stories: List<StoryItem>): List<StoryItem> =
        stories.mapIndexed { index, story ->
            story.copy(type = if (index == 0) StoryItemType.MAJOR else StoryItemType.SECONDARY)
        }
}
