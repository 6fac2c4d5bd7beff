/*
 * Lets callers build the shared story details and web view actions from the top stories package.
 */
package com.bravevan.articles.topstories

import androidx.navigation.NavDirections
import com.bravevan.myapplication.NavigationDirections

/** The articles screens' global actions, forwarded to the shared NavigationDirections. */
class TopStoriesFragmentDirections private constructor() {
    companion object {
        /**
         * Same arguments as the global story details action, passed through unchanged.
         */
        fun actionGlobalDetailes(
            ids: Array<String>,
            isPremium: Array<String>,
            current: Int,
            type: String
        ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, isPremium, current, type)

        fun actionGlobalWebview(articleUrl: String? = null): NavDirections =
            NavigationDirections.actionGlobalWebview(articleUrl)
    }
}
