/*
 * Acts as the central handler for the app's navigation requests, all of which go to one nav
 * controller reached through the lazily created DebugLogger. onCreate wires the screen in order:
 * it sets the content view, attaches the Compose toolbar and tab views, adds a destination
 * listener, and puts one banner ad in the bottom frame for the current page type. It then mirrors
 * the navigator's tab and loading flows into Compose state and sends each view-model event flow to
 * the matching navigation method. When a non-blank user id is present, it also writes a device
 * profile to Firebase Realtime Database.
 */
package com.bravevan.myapplication.ui.navigation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraph
import app.navigation.handlers.BaseNavigationHandler
import app.navigation.handlers.DebugLogger
import app.navigation.handlers.NavViewModel
import app.navigation.handlers.NavigatorBackStackListener
import ads.Mappers
import com.bravevan.domain.ads.nimbus.AdPosition
import com.bravevan.domain.model.analytics.PageType
import com.bravevan.myapplication.R
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import databinding.FrameMainBinding
import lifecycleutils.observeFlow
import navhost.NavHostLookup
import navutils.NavigationUtils
import com.bravevan.data.restructure.ui.nav.NavItem
import timber.log.Timber

class NavActivity : BaseNavigationHandler() {

    /**
     * Set only through setInAppMessageCallback; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inAppMessageCallback: FirebaseInAppMessagingDisplayCallbacks
        private set
    lateinit var configRepository: app.config.RemoteConfigHolder

    /**
     * Filled in onCreate from the navigator's tabs and loading flows and read by the Compose
     * content, so views update without direct calls.
     */
    val tabsState = mutableStateOf<List<NavItem>>(emptyList())
    val loadingState = mutableStateOf(false)

    lateinit var navGraph: NavGraph

    val toolbarMenuIds = listOf(
        R.id.entry_menu,
        R.id.entry_downloads,
        R.id.entry_bookmarks, R.id.entry_archive, R.id.entry_contactus, R.id.entry_account, R.id.entry_help_screen
    )

    val viewModel by viewModels<NavViewModel>()

    /**
     * Lazy so the lookup runs on first access, which is after setContentView in onCreate; an
     * earlier access would find no view.
     */
    val secondaryComposeView by lazy { findViewById<ComposeView>(R.id.secondary_fragment)!! }

    val binding by lazy { FrameMainBinding.inflate(layoutInflater) }

    /** The items the screens on top add to this activity's menu (MenuHost), for the Compose toolbar. */
    val screenMenuState = mutableStateOf<List<android.view.MenuItem>>(emptyList())

    /**
     * Rebuilds the toolbar items from scratch on each invalidation, so items removed by screens do
     * not linger.
     */
    override fun invalidateMenu() {
        super.invalidateMenu()
        val menu = androidx.appcompat.view.menu.MenuBuilder(this)
        // Create must run before prepare, because prepare may hide or show the items that create
        // added.
        onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu)
        onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu)
        // Read after prepare so only items left visible reach the Compose toolbar.
        screenMenuState.value = menu.visibleItems.toList()
    }

    override fun navigateToArchive() {

        // Any of the three list screens counts as already showing the archive, so the call does
        // nothing there instead of stacking another list screen.
        val isArchiveList = navigationController.navController.currentDestination?.id == R.id.archiveFragment ||
            navigationController.navController.currentDestination?.id == R.id.bookmarksFragment ||
            navigationController.navController.currentDestination?.id == R.id.downloadsFragment
        if (isArchiveList) return
        NavigationUtils.navigate(
            resId = R.id.action_archive,
            navController = navigationController.navController
        )
    }

    override fun navigateToBookmarks() {
        val isBookmarkList = navigationController.navController.currentDestination?.id == R.id.archiveFragment ||
            navigationController.navController.currentDestination?.id == R.id.bookmarksFragment ||
            navigationController.navController.currentDestination?.id == R.id.downloadsFragment
        if (isBookmarkList) return
        NavigationUtils.navigate(
            resId = R.id.action_bookmarks,
            navController = navigationController.navController
        )
    }

    override fun navigateToDownloads() {
        NavigationUtils.navigate(
            resId = R.id.action_downloads,
            navController = navigationController.navController
        )
    }

    override fun openAccount() {
        NavigationUtils.navigate(
            resId = R.id.action_account,
            navController = navigationController.navController
        )
    }

    override fun openHelp() {
        NavigationUtils.navigate(
            resId = R.id.action_help,
            navController = navigationController.navController
        )
    }

    override fun openHelpScreen() {
        // Either help destination blocks a repeat, so tapping help while on help adds nothing to
        // the back stack.
        val isHelp = navigationController.currentDestinationId() == R.id.helpFragment ||
            navigationController.currentDestinationId() == R.id.helpScreenFragment
        if (isHelp) return
        NavigationUtils.navigate(
            resId = R.id.action_help_screen,
            navController = navigationController.navController
        )
    }

    override fun openContactUs() {
        NavigationUtils.navigate(
            resId = R.id.action_contact_us,
            navController = navigationController.navController
        )
    }

    override fun openPrivacy() {
        NavigationUtils.navigate(
            resId = R.id.action_privacy,
            navController = navigationController.navController
        )
    }

    override fun setInAppMessageCallback(callBack: FirebaseInAppMessagingDisplayCallbacks) {
        this.inAppMessageCallback = callBack
    }

    override fun openInBrowser(url: String) {
        val browserPackages = listOf(
            "com.android.chrome", "org.mozilla.firefox", "com.microsoft.emmx", "com.sec.android.app.sbrowser",
            "com.opera.browser", "com.opera.mini.native", "com.brave.browser", "com.duckduckgo.mobile.android"
        )

        // First installed browser from the list wins; otherwise the navigator handles the url
        var intent: Intent? = null
        // Tries packages in list order, each with NEW_TASK; if the first is not installed but the
        // second is, the second opens the url.
        for (pkg in browserPackages) {
            val candidate = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(pkg)
            }
            if (candidate.resolveActivity(packageManager) != null) {
                intent = candidate
                break
            }
        }

        if (intent != null) {
            startActivity(intent)
        } else {
            // Reached only when no listed package resolves the intent.
            navigationController.openExternal(url)
        }
    }

    override fun sendAnalyticsEvent(type: String?, string: String?) {
        navigationController.logEvent(type, string)
    }

    override fun resetNavigation() {
        navigationController.reset()
    }

    /**
     * Lazy and created on first use, which may be in any navigation method called before this line
     * in source order.
     */
    val navigationController: DebugLogger by lazy { DebugLogger(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.composeView.setContent { NavToolbarContent(this@NavActivity) }

        // The listener is added before the banner is built, so it sees destination changes from
        // the start.
        val navController = NavHostLookup.findNavController(this)
        val navItemListener = NavigatorBackStackListener(this)
        navController.addOnDestinationChangedListener(navItemListener)

        val screenName = navigationController.pageName
        val bottomFrame = findViewById<FrameLayout>(R.id.root_frame)
        setupBannerContainer()
        bottomFrame!!.run {
            // Clears earlier children so the frame holds only the banner created below.
            removeAllViews()
            val live = remoteConfigService.isAdsEnabled()
            if (live) {
                fragmentViewState.onAdsEnabled()
            }

            // Page type comes from the current destination, so an activity that starts on
            // storyDetailsFragment gets article targeting and any other start gets home targeting.
            val bannerView = adProvider.create(
                live,
                Mappers.BANNER,
                AdPosition.toprail_below_320x50,
                currentPageType(),
                viewModel.pageRepository.adTargeting(),
                null,
                null
            )
            // The same view is stored as both the banner and the ad container.
            bannerAdView = bannerView
            adContainer = bannerView
            addView(bannerView)
        }

        secondaryComposeView.setContent { NavTabsContent(this@NavActivity) }

        val navigator = navigatorLazy.value
        observeFlow(this, navigator.tabs) { tabsState.value = it }
        observeFlow(this, navigator.loading) { loadingState.value = it }

        viewModel.run {
            observeFlow(this@NavActivity, navEvents) {
                NavigationUtils.navigate(resId = it, navController = navigationController.navController)
            }
            observeFlow(this@NavActivity, openEvents) { openArticle(it.first, it.second) }
            observeFlow(this@NavActivity, urlEvents) { openInBrowser(it) }
            // The pair is split into share text and url for the share intent.
            observeFlow(this@NavActivity, shareEvents) { (text, url) -> startActivity(ShareUtils.createShareIntent(this@NavActivity, text, url)) }
            observeFlow(this@NavActivity, settingsEvents) { navigateToSettings() }
            observeFlow(this@NavActivity, archiveEvents) { navigateToArchive() }
            observeFlow(this@NavActivity, bookmarkEvents) { navigateToBookmarks() }
            observeFlow(this@NavActivity, downloadEvents) { navigateToDownloads() }
            observeFlow(this@NavActivity, privacyEvents) { openPrivacy() }
            observeFlow(this@NavActivity, helpEvents) { openHelp() }
            observeFlow(this@NavActivity, accountEvents) { openAccount() }
        }

        val viewState = fragmentViewState
        val keyUserId = "bcid"
        val userProperties = analytics.getUserProperties(this)
        // Only a non-blank string value starts the profile write below; a missing or blank value
        // skips it.
        val userProperty = userProperties[keyUserId] as String?

        userProperty?.takeIf { it.isNotBlank() }?.let { bcidValue ->
            val consentState = viewState.consentState
            val notificationPermission = if (consentState.permission.isGranted()) "authorized" else "denied"

            val store = consentState.store
            // setValue replaces everything stored at profiles/<id>, so each launch overwrites the
            // profile instead of merging into it.
            val db = FirebaseDatabase.getInstance().reference.child("profiles").child(bcidValue)
            val installInfo = store.installInfo
            val preferences = installInfo.preferences

            db.setValue(
                mapOf(
                    "BlueConicID" to bcidValue,
                    "appFirstInstallDate" to installInfo.firstInstallDate(),
                    "appFirstInstallVersion" to (preferences.getString("FIRST_VERSION_INSTALL", "") ?: ""),
                    "appVersion" to "4.5.3",
                    "deviceModel" to Build.MODEL,
                    "deviceOSVersion" to "Android SDK: ${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})",
                    "notificationPermission" to notificationPermission,
                    "subscriptionActive" to preferences.getBoolean("SUBSCRIPTION_STATUS", false).toString()
                )
            )
        }

    }

    override fun onDestroy() {
        // Trackers are destroyed before super.onDestroy, while the activity is still valid.
        analytics.trackers.forEach { it.destroy() }
        super.onDestroy()
    }

    override fun dismissPromoFragment() {
        // Removes the promo by its tag, then pops up to and including storyDetailsFragment without
        // saving that state.
        navigationController.dismissFragment("fragment_promo")
        navigationController.navController.popBackStack(R.id.storyDetailsFragment, true, false)
    }

    override fun openNotifications() {
        val isSubscribed = viewModel.subscriptionManager.isSubscribed()
        // Subscribed users never reach the notifications screen.
        if (isSubscribed) return
        NavigationUtils.navigate(
            resId = R.id.action_notifications,
            navController = navigationController.navController
        )
        Timber.tag("Subscription")
        Timber.d("openNotification")
    }

    override fun currentPageType(): PageType {
        // A null destination, before the graph is set, also maps to APP_HOME.
        return when (navigationController.navController.currentDestination?.id) {
            R.id.storyDetailsFragment -> PageType.APP_ARTICLE
            else -> PageType.APP_HOME
        }
    }

    /**
     * Does nothing on the archive, bookmarks or downloads screens.
     */
    override fun openSupport() {
        val isBookmarkList = navigationController.navController.currentDestination?.id == R.id.archiveFragment ||
            navigationController.navController.currentDestination?.id == R.id.bookmarksFragment ||
            navigationController.navController.currentDestination?.id == R.id.downloadsFragment
        if (isBookmarkList) return
        NavigationUtils.navigate(
            resId = R.id.action_support,
            navController = navigationController.navController
        )
    }

    override fun navigateToSettings() {
        NavigationUtils.navigate(
            resId = R.id.action_settings,
            navController = navigationController.navController
        )
    }

    override fun openUniversalArticle(articleId: String, expiresOn: String) {
        // Differs from openArticle only in passing the fixed medium "universal", the expiry and
        // true instead of null and false.
        navigationController.navigate(DEFAULT_INDEX, "universal", expiresOn, true, articleId)
    }

    override fun openArticle(articleId: String, utmMedium: String) {
        navigationController.navigate(DEFAULT_INDEX, utmMedium, null, false, articleId)
    }

    override fun onResume() {
        super.onResume()

        val currentPage = viewModel.pageRepository.pages
        // Refreshes only when pages are non-null and non-empty, so a repository that never loaded
        // is left as it is.
        currentPage?.takeIf { it.isNotEmpty() }?.let { viewModel.pageRepository.refresh() }
    }


    companion object {
        /**
         * The index passed first to every article navigation.
         */
        const val DEFAULT_INDEX = 0
    }

}
