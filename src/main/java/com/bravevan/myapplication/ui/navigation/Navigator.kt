/*
 * Drives the activity's NavController to move between screens and bottom-sheet dialogs, using
 * global actions from the generated NavigationDirections and logging each move with the current
 * destination's label. The controller is looked up lazily, so the first call must come after the
 * activity's nav host fragment exists. It also maps the current destination to an analytics page
 * type. It closes an article together with any promo or subscribe dialogs stacked above it. Its
 * subscribe and login calls go through NavViewModel instead of navigating directly.
 */
package com.bravevan.myapplication.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.bravevan.data.restructure.analytics.PageType
import com.bravevan.myapplication.NavigationDirections
import com.bravevan.myapplication.R

import timber.log.Timber

class Navigator(
        private val activity: NavActivity,
        private val navViewModel: NavViewModel
) {

    /**
     * Resolved on first use and then cached, so the nav_host_fragment view must already be in the
     * activity's layout by then.
     */
    private val navController: NavController by lazy { activity.findNavController(R.id.nav_host_fragment) }

    fun onBack() {
        Timber.d("::: 1onBack current target: %s", navController.currentDestination?.label)
        navController.currentDestination
        Timber.d("*** 2onBack current target: %s", navController.currentDestination?.label)
    }

    /**
     * Returns the result of popBackStack; if that throws, it falls back to the activity's own back
     * handling and reports true.
     */
    fun goBack() = try {
        navController.popBackStack()
    } catch (e: Exception) {
        activity.onBackPressed()
        true
    }

    /**
     * Only two destinations have their own page type; any other id, or no current destination
     * (null), gives APP_HOME.
     */
    fun getCurrentPageType(): PageType {
        return when (navController.currentDestination?.id) {
            R.id.storiesFragment -> PageType.APP_INDEX
            R.id.storyDetailsFragment -> PageType.APP_ARTICLE
            else -> PageType.APP_HOME
        }
    }

    /**
     * Null when the controller has no current destination.
     */
    fun getCurrentDestinationId() = navController.currentDestination?.id

    // - region GO TO METHODS

    fun goToTopStoriesFragment() {
        log("go to topStories Fragment")
        val direction = NavigationDirections.actionGlobalStoriesFragment()
        navController.navigate(direction)
    }

    /**
     * A null parentId is passed on unchanged as the action's argument.
     */
    fun goToFeedFragment(categoryId: String, parentId: String?) {
        log("go to feed Fragment")
        navController.navigate(NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId))
    }

    fun goToWebviewFragment(url: String?) {
        log("go to webview Fragment")
        navController.navigate(NavigationDirections.actionGlobalWebview(url))
    }

    fun goToLoginFragment() {
        log("go to Login Fragment")
        navController.navigate(NavigationDirections.actionGlobalAuth0())
    }

    fun finish() {
        activity.finish()
    }

    fun goToArticleDetailsFragment(ids: Array<String>,
                                   premiums: Array<String>,
                                   position: Int,
                                   title: String) {
        log("go to Article Details Fragment")
        navController.navigate(
                NavigationDirections.actionGlobalStoryDetailsFragment(
                        ids,
                        premiums,
                        position,
                        title))
    }

    fun goToReadItLaterFragment() {
        log("go to ReadItLater Fragment")
        // The fixed argument "readItLater" is passed to the destination.
        navController.navigate(NavigationDirections.actionGlobalReaditLaterFragment("readItLater"))
    }

    fun goToSettingsFragment() {
        log("go to Settings Fragment")
        navController.navigate(NavigationDirections.actionGlobalSettingsFragment())
    }

    fun goToSearchFragment() {
        log("go to Search Fragment")
        navController.navigate(NavigationDirections.actionGlobalSearchFragment())
    }

    fun showToPromoBottomSheetDialog() {
        log("go to Promo BottomSheet dialog")
        // Navigates only when the promo sheet or the subscribe sheet is not already showing, so
        // the promo is not opened on top of itself or over the subscribe dialog.
        when {
            (navController.currentDestination?.id != R.id.fragment_promo) and
                    (navController.currentDestination?.id != R.id.fragment_subscribe) ->
                navController.navigate(NavigationDirections.actionGlobalPromo())
        }


    }

    fun showToSubscribeBottomSheetDialog() {
        log("go to Subscribe BottomSheet dialog")
        navController.navigate(NavigationDirections.actionGlobalSubscribeDialogFragment())
    }

    fun showToLoginPromoBottomSheetDialog() {
        log("go to Login Promo BottomSheet dialog")
        navController.navigate(NavigationDirections.actionGlobalLoginDialogFragment())
    }

    fun showToProfileSheetDialog() {
        log("go to Profile  BottomSheet dialog")
        navController.navigate(NavigationDirections.actionGlobalProfileDialogFragment())
    }

    /**
     * Each check reads the destination left by the previous pop. For a stack of article then
     * promo: the promo is popped, the subscribe check sees the article and skips, and the article
     * is popped. For article then subscribe: the promo check skips, the subscribe dialog is
     * popped, then the article.
     */
    fun closeArticle() {
        //closing the paywall dialog
        log("closing article first attempt")
        if (navController.currentDestination?.id == R.id.fragment_promo)
            navController.popBackStack()

        //closing the subscribe dialog
        log("closing article second attempt")
        if (navController.currentDestination?.id == R.id.fragment_subscribe)
            navController.popBackStack()

        //closing the article
        log("closing article third attempt")
        if (navController.currentDestination?.id == R.id.storyDetailsFragment)
            navController.popBackStack()
    }

    private fun log(target: String) {
        // Called before navigate, so the label shown is the screen being left.
        Timber.d("*** Navigating to '$target' from screen: '${navController.currentDestination?.label}'")
    }
    //endregion

    //region VIEWMODEL METHODS
    fun showProgress(message: String) {
    }

    fun hideProgress() {
    }

    /**
     * NavViewModel posts openSubscribe; the screen change itself happens wherever that event is
     * observed.
     */
    fun callSubscriber() {
        navViewModel.callSubscribe()
    }

    fun callLogin() {
        navViewModel.callLogin()
    }
//endregion
}
