/*
 * Gives the read-it-later screen one factory per global navigation action. Each factory forwards
 * its arguments unchanged to the NavigationDirections function of the same name and returns that
 * NavDirections. The default values declared here decide what callers get when they leave
 * arguments out. The private constructor means the class is only used through its companion
 * object, and nothing holds state between calls.
 */
package com.bravevan.myapplication.ui.articles.feeds.readitlater

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

class ReadItLaterFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPromo(): NavDirections =
            NavigationDirections.actionGlobalPromo()

        /**
         * Two separate webview actions exist, this one and actionGlobalWebviewFragment below. Both
         * default the URL to null and pass it on without checking it.
         */
        fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
            NavigationDirections.actionGlobalWebview(webviewUrl)

        /**
         * Details and story-details take the same four parameters, which are handed on as-is. Any
         * agreement between the arrays, position and title is left to NavigationDirections and the
         * destination.
         */
        fun actionGlobalDetails(
            ids: Array<String>,
            premiums: Array<String>,
            position: Int,
            title: String
        ): NavDirections = NavigationDirections.actionGlobalDetails(ids,
                premiums, position, title)

        fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

        fun actionGlobalStoryDetailsFragment(
            ids: Array<String>,
            premiums: Array<String>,
            position: Int,
            title: String
        ): NavDirections =
            NavigationDirections.actionGlobalStoryDetailsFragment(ids, premiums, position,
                title)

        fun actionGlobalSearchFragment(): NavDirections =
            NavigationDirections.actionGlobalSearchFragment()

        /**
         * Defaults to "readitlater", matching the fallback in ReadItLaterFragmentArgs.fromBundle.
         * Calling this with no argument therefore opens the screen with its usual category.
         */
        fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
            NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

        /**
         * With no arguments this targets category "topStories", a null parentId and
         * TabType.TOP_STORIES.
         */
        fun actionGlobalStoriesFragment(
            categoryId: String? = "topStories",
            parentId: String? = null,
            tabType: TabType = TabType.TOP_STORIES
        ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId,
                tabType)

        /**
         * Omitting arguments gives category "latestNews" and a null parentId.
         */
        fun actionGlobalFeedsFragment(
            categoryId: String? = "latestNews",
            parentId: String? = null
        ): NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

        fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections =
            NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

        fun actionGlobalSettingsFragment(): NavDirections =
            NavigationDirections.actionGlobalSettingsFragment()

        fun actionGlobalLoginDialogFragment(): NavDirections =
            NavigationDirections.actionGlobalLoginDialogFragment()

        fun actionGlobalSubscribeDialogFragment(): NavDirections =
            NavigationDirections.actionGlobalSubscribeDialogFragment()

        fun actionGlobalProfileDialogFragment(): NavDirections =
            NavigationDirections.actionGlobalProfileDialogFragment()
    }
}
