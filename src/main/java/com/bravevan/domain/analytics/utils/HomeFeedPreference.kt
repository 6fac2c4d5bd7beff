package com.bravevan.domain.analytics.utils

/**
 * What the home page opens on: the top stories or the latest news (the two home feeds the app's
 * pages name). [displayText] is the picker's row, [analyticsValue] what the trackers log.
 */
enum class HomeFeedPreference(val displayText: String, val analyticsValue: String) {
    /**
     * Changing an analyticsValue changes what the trackers record for that choice.
     */
    TOP_STORIES("Top Stories", "topStories"),
    LATEST_NEWS("Latest News", "latestNews"),
}
