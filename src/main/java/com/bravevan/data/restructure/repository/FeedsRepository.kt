package com.bravevan.data.restructure.repository

import com.bravevan.data.restructure.datasource.stories.RemoteStoriesDataSource
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.toStoryItem

class FeedsRepository(private val remoteStoriesDataSource: RemoteStoriesDataSource) {

    /**
     * A section's newest stories: the section is the parent's path joined with the category's
     * ("sports" + "mlb" gives /sports/mlb). The team's own section comes from its front on the
     * feeds host; latest news is every section.
     */
    suspend fun getSectionStories(categoryId: String, parentId: String?): List<StoryItem> {
        // The team section ignores parentId and the query parameters.
        if (categoryId == TEAM_SECTION_ID) {
            return remoteStoriesDataSource.getSportTopStories().contentElements.orEmpty().map { it.toStoryItem() }
        }
        // Newest first and at most 20 stories, with no paging.
        val params = mutableMapOf<String, Any>("website" to WEBSITE, "sort" to "display_date:desc", "size" to PAGE_SIZE)
        // Latest news sends no section, so stories from every section come back.
        if (categoryId != LATEST_NEWS_ID) {
            // Slashes are trimmed from each part before joining. "/sports/" and "mlb/" give
            // "/sports/mlb"; a null parent gives "/mlb".
            params["section"] = listOfNotNull(parentId, categoryId).joinToString("/", prefix = "/") { it.trim('/') }
        }
        return remoteStoriesDataSource.getStoriesBy(params).contentElements.orEmpty().map { it.toStoryItem() }
    }

    private companion object {
        const val TEAM_SECTION_ID = "yankees"
        const val LATEST_NEWS_ID = "latestNews"
        const val PAGE_SIZE = 20
    }
}
