/*
 * Provides navigation actions for the Auth0 screen by forwarding every call to the same-named
 * factory in NavigationDirections. The parameters and default arguments match that factory, so
 * this screen and the login screen expose the same set of global actions.
 */
package com.bravevan.myapplication.ui.auth0

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * The private constructor blocks instances, so callers use only the companion functions, which
 * hold no state.
 */
class Auth0FragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * A null webviewUrl is the default and is forwarded unchanged, since no check is made here.
     */
    public fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * ids and premiums travel as separate arrays alongside position and title. This wrapper
     * neither copies the arrays nor checks that position lies within their bounds.
     */
    public fun actionGlobalDetails(
      ids: Array<String>,
      premiums: Array<String>,
      position: Int,
      title: String,
    ): NavDirections = NavigationDirections.actionGlobalDetails(ids, premiums, position, title)

    public fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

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
     * Omitting categoryId sends the literal id readitlater, while passing null explicitly forwards
     * null instead of the default.
     */
    public fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections
        = NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * Called with no arguments, this forwards categoryId topStories, a null parentId and
     * TabType.TOP_STORIES.
     */
    public fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES,
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId,
        tabType)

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
