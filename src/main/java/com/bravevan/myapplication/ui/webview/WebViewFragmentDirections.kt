/*
 * Exposes the app's global navigation actions to the web view screen. Each function passes its
 * arguments unchanged to the matching NavigationDirections function, and only the default values
 * are set here.
 */
package com.bravevan.myapplication.ui.webview

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * The constructor is private, so this is used only through its companion functions.
 */
class WebViewFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromo(): NavDirections =
        NavigationDirections.actionGlobalPromo()

    /**
     * A null URL is passed on as null; this action and actionGlobalWebviewFragment below are
     * separate actions, even though both take the same optional URL.
     */
    fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * The ids and premiums arrays and position are forwarded as given, and position is not checked
     * against the array lengths here.
     */
    fun actionGlobalDetails(
      ids: Array<String>,
      premiums: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalDetails(ids, premiums, position, title)

    fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      premiums: Array<String>,
      position: Int,
      title: String
    ): NavDirections =
        NavigationDirections.actionGlobalStoryDetailsFragment(ids, premiums, position, title)

    fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    /**
     * With no argument, the category id is "readitlater".
     */
    fun actionGlobalReaditLaterFragment(categoryId: String = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * With no arguments, this opens category "topStories" with tab type TOP_STORIES and no parent
     * id.
     */
    fun actionGlobalStoriesFragment(
      categoryId: String = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

    /**
     * With no arguments, this opens category "latestNews" with no parent id.
     */
    fun actionGlobalFeedsFragment(categoryId: String = "latestNews", parentId: String? = null):
        NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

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
