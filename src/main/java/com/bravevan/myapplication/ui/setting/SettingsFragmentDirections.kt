/*
 * Exposes the settings screen's navigation actions as companion functions, each returning the
 * NavDirections that the same-named NavigationDirections function builds from the given arguments.
 * The class keeps no state and cannot be instantiated, so every call is static. The bodies only
 * delegate, and Kotlin applies any defaults shown before the arguments are passed on.
 */
package com.bravevan.myapplication.ui.setting

import androidx.navigation.NavDirections

import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    fun actionGlobalDetails(
      ids: Array<String>,
      premiums: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalDetails(ids, premiums, position, title)

    fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    /**
     * Has the same four parameters as actionGlobalDetails but delegates to a separate
     * NavigationDirections function, so choosing one over the other changes the action used.
     */
    fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      premiums: Array<String>,
      position: Int,
      title: String
    ): NavDirections =
        NavigationDirections.actionGlobalStoryDetailsFragment(ids, premiums, position, title)

    fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * Called with no arguments, this forwards ("topStories", null, TabType.TOP_STORIES). A caller
     * who sets only tabType still gets "topStories" as categoryId.
     */
    fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections =
        NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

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
