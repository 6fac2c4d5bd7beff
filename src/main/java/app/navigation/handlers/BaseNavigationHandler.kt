/*
 * Wires the category view model to the main screen. onCreate observes the splash flag, the
 * category list and four open events, and each open event sets NavViewModel's title through
 * openPage before the Navigator shows the page. Most fields are lazy or Koin-injected, so they are
 * created on first use, after the activity exists. Subclasses supply the concrete routes.
 */
package app.navigation.handlers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.RemoteConfigHolder
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.domain.model.analytics.PageType
import com.bravevan.myapplication.ui.navigation.BaseActivity
import com.bravevan.myapplication.ui.navigation.FullscreenProgressDialog
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.ui.navigation.Navigator
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.bravevan.myapplication.utils.observe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bravevan.myapplication.ui.navigation.NavViewModel as CategoryNavViewModel

/**
 * The main screen's base: the routes its menus offer, the ad and analytics parts it holds, and
 * BaseActivity's start work done through the app's [Navigator] and splash dialog.
 */
abstract class BaseNavigationHandler : BaseActivity(), MainScreen {

    /**
     * A Koin lookup, resolved on its first read.
     */
    val remoteConfigService: RemoteConfigHolder by inject()
    val fragmentViewState: FragmentViewState by lazy { FragmentViewState(this) }
    /**
     * Lazy, so the provider is built on first use, with this activity as its context.
     */
    val adProvider: AdProvider by lazy { AdProvider(this, pubMaticAd2) }
    val analytics: Analytics by inject()
    var bannerAdView: View? = null
    var adContainer: View? = null

    /** The main screen's state holder, shared with the activity's own `viewModels()`. */
    val navigatorLazy: Lazy<NavViewModel> = lazy { ViewModelProvider(this)[NavViewModel::class.java] }

    val categoryViewModel: CategoryNavViewModel by viewModel()
    /**
     * The cast throws on first use if the subclass is not a NavActivity; the Navigator and this
     * screen share categoryViewModel.
     */
    val navigator: Navigator by lazy { Navigator(this as NavActivity, categoryViewModel) }
    /**
     * Built on the first showSplash or hideSplash call and reused after that.
     */
    private val splash by lazy { FullscreenProgressDialog.dialog(this) }

    abstract fun navigateToArchive()
    abstract fun navigateToBookmarks()
    abstract fun navigateToDownloads()
    abstract fun openAccount()
    abstract fun openHelp()
    abstract fun openHelpScreen()
    abstract fun openContactUs()
    abstract fun openPrivacy()
    abstract fun openSupport()
    abstract fun openNotifications()
    abstract fun navigateToSettings()
    abstract fun dismissPromoFragment()
    abstract fun resetNavigation()
    abstract fun setInAppMessageCallback(callBack: FirebaseInAppMessagingDisplayCallbacks)
    abstract fun openInBrowser(url: String)
    abstract fun openUniversalArticle(articleId: String, expiresOn: String)
    abstract fun openArticle(articleId: String, utmMedium: String)
    abstract override fun currentPageType(): PageType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash stays until the configuration is in place.
        observe(configurationViewModel.startSplashLiveData) { if (!it) hideSplash() }
        // The news service's categories are the section tabs; a tab opens its page.
        observe(categoryViewModel.categoriesLiveData) { navigatorLazy.value.tabs.value = it }
        observe(categoryViewModel.openTopStories) { openPage { navigator.goToTopStoriesFragment() } }
        // The feed event carries a pair, which is destructured into category id and parent id.
        observe(categoryViewModel.openFeeds) { (categoryId, parentId) -> openPage { navigator.goToFeedFragment(categoryId, parentId) } }
        observe(categoryViewModel.openWebview) { openPage { navigator.goToWebviewFragment(it) } }
        observe(categoryViewModel.openReadItLater) { openPage { navigator.goToReadItLaterFragment() } }
    }

    override fun onResume() {
        super.onResume()
        categoryViewModel.onResume()
    }

    /**
     * The title comes first and navigation second, so the new page appears with its title already
     * in NavViewModel's titleState.
     */
    private fun openPage(navigate: () -> Unit) {
        navigatorLazy.value.titleState.value = categoryViewModel.getPageTitle()
        navigate()
    }

    /** The banner frame shows only what the ad provider puts in it. */
    open fun setupBannerContainer() {
        // Clears both references, so the frame holds nothing unless an override sets them.
        bannerAdView = null
        adContainer = null
    }

    /**
     * Passes "notification" as the utm medium to the subclass's two-argument openArticle.
     */
    override fun openArticle(articleId: String) = openArticle(articleId, "notification")

    override fun closeArticle() = navigator.closeArticle()

    override fun openSubscription() = navigator.showToSubscribeBottomSheetDialog()

    override fun openWebArticle(url: String) = navigator.goToWebviewFragment(url)

    override fun showSplash() = splash.show()

    override fun hideSplash() = splash.dismiss()

    /**
     * Read through on each access, so it follows the category view model's current section.
     */
    override val sectionUrl: String
        get() = categoryViewModel.getSectionUrl()
}
