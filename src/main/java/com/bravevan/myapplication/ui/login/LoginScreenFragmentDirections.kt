/*
 * Supplies the login screen's navigation actions, each a one-line delegation to the same-named
 * function in NavigationDirections with identical parameters and defaults, matching the Auth0
 * screen's set.
 */
package com.bravevan.myapplication.ui.login

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * With a private constructor and no fields, the class serves only as a holder for its companion
 * functions.
 */
class LoginScreenFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * A null webviewUrl is the default and passes through without validation.
     */
    public fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    public fun actionGlobalDetails(
      ids: Array<String>,
      premiums: Array<String>,
      position: Int,
      title: String,
    ): NavDirections = NavigationDirections.actionGlobalDetails(ids, premiums, position, title)

    public fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    /**
     * Takes the same arguments as actionGlobalDetails but targets the story details action. The
     * arrays and position go through unchecked here.
     */
    public fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      premiums: Array<String>,
      position: Int,
      title: String,
    ): NavDirections =
        NavigationDirections.actionGlobalStoryDetailsFragment(ids, premiums, position, title)

    public fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    /**
     * The default categoryId is the literal readitlater, and an explicit null is forwarded as
     * null.
     */
    public fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections
        = NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * With no arguments this yields categoryId topStories, no parentId and TabType.TOP_STORIES.
     */
    public fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES,
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId,
        tabType)

    /**
     * The defaults give categoryId latestNews and a null parentId.
     */
    public fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? =
        null): NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    public fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

    public fun actionGlobalSettingsFragment(): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment()

    public fun actionGlobalLoginDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalLoginDialogFragment()

    public fun actionGlobalSubscribeDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalSubscribeDialogFragment()

    public fun actionGlobalProfileDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalProfileDialogFragment()
  }
}
