/*
 * Gives this screen its navigation actions as companion functions, each forwarding its arguments
 * unchanged to the NavigationDirections function of the same name and returning the NavDirections
 * that function builds. The class keeps no state and its private constructor allows no instances,
 * so callers use the functions statically. Delegation is all the bodies do, and Kotlin fills in
 * any missing arguments with their defaults before the call is forwarded.
 */
package com.bravevan.myapplication.ui.payment

import androidx.navigation.NavDirections

import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

class PromoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * ids, premiums, position and title are passed on exactly as given. Nothing here checks that
     * position lies inside ids or that the two arrays have the same length.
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

    fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * Omitted arguments become "topStories", null and TabType.TOP_STORIES. An explicit null
     * categoryId is forwarded as null, because Kotlin uses a default only when the argument is
     * left out.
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
