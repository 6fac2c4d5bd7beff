/*
 * Loads one section's stories for the feeds screen; the base class runs the load, lays every story
 * out as a secondary row and posts the result.
 */
package com.bravevan.articles.feeds

import com.bravevan.articles.topstories.sorter.news.NewsPhoneSorter
import com.bravevan.articles.utils.cache.AdCache
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.FeedsRepository
import com.bravevan.data.restructure.repository.StoriesRepository
import com.bravevan.data.restructure.ui.stories.StoryItem

/** A section's stories. */
class FeedsViewModel(
    private val feedsRepository: FeedsRepository,
    private val storiesRepository: StoriesRepository,
    private val args: FeedsFragmentArgs,
    private val config: ConfigurationRepository,
    private val notificationBus: NotificationsBus,
    private val adCache: AdCache
) : StoriesListViewModel(NewsPhoneSorter()) {
    /**
     * Runs inside the base refresh; a null categoryId falls back to latestNews and a null parentId
     * is passed on as is.
     */
    override suspend fun loadStories(): List<StoryItem> =
        feedsRepository.getSectionStories(args.categoryId ?: "latestNews", args.parentId)
}
