package com.bravevan.articles.feeds.search

import androidx.navigation.NavDirections
import com.bravevan.myapplication.NavigationDirections

/** The search screen's action: story details over the result list, opened at [current]. */
class SearchFragmentDirections private constructor() {
    companion object {
        /**
         * Same arguments as openStory: ids and isPremium in step, current an index into ids, type
         * the label.
         */
        fun actionSearchFragmentToStoryDetailsFragment(
            ids: Array<String>,
            isPremium: Array<String>,
            current: Int,
            type: String
        ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, isPremium, current, type)
    }
}
