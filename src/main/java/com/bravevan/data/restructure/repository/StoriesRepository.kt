package com.bravevan.data.restructure.repository

import com.bravevan.data.restructure.datasource.stories.RemoteStoriesDataSource
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.toStoryItem

/** The web site (affiliate) the content service is asked about. */
internal const val WEBSITE = "nj"

class StoriesRepository(private val remoteStoriesDataSource: RemoteStoriesDataSource) {

    /**
     * An absent list gives no stories rather than an error.
     */
    suspend fun getTopStories(): List<StoryItem> =
        remoteStoriesDataSource.getTopStories().contentElements.orEmpty().map { it.toStoryItem() }

    /** The whole story, its body in elements; an unknown id fails with the server's 404. */
    suspend fun getStory(storyId: String): StoryItem =
        remoteStoriesDataSource.getStoryBy(storyId, WEBSITE).toStoryItem()
}
