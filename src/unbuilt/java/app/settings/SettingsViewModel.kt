/*
 * Builds the ordered list of settings rows and exposes it, along with login and purchase state,
 * through LiveEvent fields for the screen to observe. Construction starts two coroutines in
 * viewModelScope, one collecting purchase updates and one collecting login state, and calls
 * userService.load between the two launches. buildSettingsItems reads login status, stored
 * preferences, notification state and a feature flag at the moment it runs. It then publishes a
 * new list, so the screen shows current values only after it is called again.
 */
package app.settings

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.BaseApplication
import app.core.StateHolder
import app.affiliate.AffiliateInfo
import app.auth.Auth0Client
import app.bus.NotificationsBus
import app.flags.FeatureFlags
import app.livedata.LiveEvent
import app.notification.NotificationManager
import app.preferences.PrefsStore
import app.remoteconfig.RemoteConfig
import app.user.UserService
import billing.revenuecat.RevenuecatRepository
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.setting.Key
import kotlinx.coroutines.launch

class SettingsViewModel(
    context: BaseApplication,
    preferences: PrefsStore,
    advanceRemoteConfig: RemoteConfig,
    appConfig: AffiliateInfo,
    myNotificationManager: NotificationManager,
    userService: UserService,
    revenuecatRepository: RevenuecatRepository,
    subscriptionManager: StateHolder,
    bus: NotificationsBus,
    auth0: Auth0Client
) : ViewModel() {

    private val context = context
    private val preferences = preferences
    private val remoteConfig = advanceRemoteConfig
    private val appConfig = appConfig
    private val notificationManager = myNotificationManager
    private val userService = userService
    private val subscriptionManager = subscriptionManager
    private val eventBus = bus
    private val auth0 = auth0
    private val revenueCatRepository = revenuecatRepository

    /**
     * Each buildSettingsItems call replaces this with a whole new list.
     */
    val settingsItems = LiveEvent<List<SettingsItem>>()
    val photoUri = LiveEvent<Uri?>()
    val emailAddress = LiveEvent<String>()
    val loggedIn = LiveEvent<Boolean>()
    val errorEvent = LiveEvent<Unit>()
    val successEvent = LiveEvent<Unit>()
    val navigationEvent = LiveEvent<Unit>()
    val dialogEvent = LiveEvent<Unit?>()
    val tripleEvent = LiveEvent<Triple<String, String, String>>()
    val loadingEvent = LiveEvent<Unit>()
    val refreshEvent = LiveEvent<Unit>()

    /**
     * observeBilling and observeAuth each stay suspended while their flows keep emitting, so they
     * run in separate launches. In a single coroutine, the second collect would not start until
     * the first flow completed. Both coroutines end when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            observeBilling()
        }
        userService.load()
        viewModelScope.launch { observeAuth() }
    }

    fun buildSettingsItems() {
        val items = mutableListOf<SettingsItem>()

        items.add(SectionHeader(context.getString(R.string.app_name)))
        // The email row appears only when the user is logged in and a non-empty address is stored
        // under USER_EMAIL_CODE_KEY. Otherwise EmailPlaceholder takes the slot. For example, a
        // logged-in user whose stored value is empty still sees the placeholder.
        if (userService.isLoggedIn() &&
            !preferences.prefs.getString("USER_EMAIL_CODE_KEY", "").isNullOrEmpty()) {
            // The !! relies on the isNullOrEmpty check above having just read a non-null value
            // under the same key.
            items.add(
                EmailItem(
                    preferences.prefs.getString("USER_EMAIL_CODE_KEY", "")!!
                )
            )
        } else {
            items.add(EmailPlaceholder)
        }
        items.add(MainScreen)

        userService.refresh()

        items.add(SectionHeader(context.getString(R.string.settings_notification)))
        items.add(ActionItem(context.getString(R.string.device_notification_settings)))
        // The switch state is read from notificationManager when the list is built, so it shows
        // the setting as of the last buildSettingsItems call.
        items.add(
            SwitchItem(
                context.getString(R.string.breaking_news_notification),
                notificationManager.areNotificationsEnabled(),
                Key.NOTIFICATION
            )
        )

        // The flag is read again on every build, and the home feed rows appear only while it
        // returns true.
        if (FeatureFlags.getInstance().getBoolean("enableHomeFeedPreference")) {
            items.add(MainScreen)
            items.add(HomeFeedItem)
        }
        items.add(MainScreen)

        items.add(SectionHeader(context.getString(R.string.help)))
        items.add(HelpItem)
        items.add(MainScreen)

        items.add(SectionHeader(context.getString(R.string.about)))
        items.add(AboutItem)
        items.add(MainScreen)

        items.add(SectionHeader(context.getString(R.string.information)))
        // The switch shows false when AD_USER_INFORMATION was never stored.
        items.add(
            SwitchItem(
                context.getString(R.string.ad_user_info_sale),
                preferences.prefs.getBoolean("AD_USER_INFORMATION", false),
                Key.AD
            )
        )
        items.add(
            LinkItem(
                context.getString(R.string.term_of_use),
                "https://www.localnews.example/privacy-policy/#california_top"
            )
        )
        items.add(
            LinkItem(
                context.getString(R.string.user_agreement),
                "https://www.mediagroup.example/mediagroupUserAgreement/user-agreement.html"
            )
        )
        // This row is checked separately from the email condition, so a logged-in user without a
        // stored email still gets it.
        if (userService.isLoggedIn()) {
            items.add(DeleteAccountItem(context.getString(R.string.delete_account)))
        }
        items.add(MainScreen)

        items.add(SectionHeader(context.getString(R.string.more)))
        items.add(
            SwitchItem(
                context.getString(R.string.night_mode),
                preferences.isNightMode(),
                Key.NIGHT_MODE
            )
        )
        items.add(MainScreen)
        // VersionItem is always the last entry in the list.
        items.add(VersionItem())

        settingsItems.value = items
    }

    /**
     * Each emission reads the email again from preferences rather than from the flow, so
     * emailAddress can be empty while loggedIn is true.
     */
    suspend fun observeAuth() {
        userService.loadUser().collect { userIsLoggedIn ->
            emailAddress.postValue(preferences.prefs.getString("USER_EMAIL_CODE_KEY", ""))
            loggedIn.postValue(userIsLoggedIn)
        }
    }

    /**
     * Only emissions with isPremiumUser set trigger refreshEvent, and other emissions are ignored.
     * An exception from the flow is logged and ends the collection, so later purchase changes are
     * no longer observed.
     */
    suspend fun observeBilling() {
        try {
            subscriptionManager.observePurchases().collect { isPremiumOrGuest ->
                if (isPremiumOrGuest.isPremiumUser) {
                    refreshEvent.postValue(Unit)
                }
            }
        } catch (e: Exception) {
            Log.e(Constants.TAG, e.toString())
        }
    }
}
