/*
 * Loads the home page's top stories; the base class runs the load on refresh and lays the result
 * out with the injected top stories sorter.
 */
package com.bravevan.articles.topstories

import com.bravevan.articles.feeds.StoriesListViewModel
import com.bravevan.articles.topstories.sorter.StoriesSorter
import com.bravevan.articles.utils.cache.AdCache
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.StoriesRepository
import com.bravevan.data.restructure.ui.stories.StoryItem

/** The home page's top stories. */
class TopStoriesViewModel(
    private val repository: StoriesRepository,
    topStoriesSorter: StoriesSorter,
    private val newsSorter: StoriesSorter,
    private val adCache: AdCache,
    private val parentId: String,
    private val categoryId: String,
    private val notificationBus: NotificationsBus,
    private val config: ConfigurationRepository
) : StoriesListViewModel(topStoriesSorter) {
    /**
     * Called by the base refresh on the main dispatcher; a thrown exception becomes the error the
     * screen shows.
     */
    override suspend fun loadStories(): List<StoryItem> = repository.getTopStories()
}
