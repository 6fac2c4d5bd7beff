/*
 * Backs the settings screen: it builds the rows the adapter shows, writes switch changes to Prefs
 * and sends events the screen reacts to. settingItems holds nothing until loadSettings runs. Rows
 * copy Prefs values when they are built, so reloadSettings is how changed values reach the list.
 * Switch taps come in through changeAction, and the other helpers apply the theme or start outside
 * activities through the held Context.
 */
package com.bravevan.myapplication.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.SingleLiveEvent
import timber.log.Timber

class SettingsViewModel(
    val context: Context,
    private val prefs: Prefs,
) : ViewModel() {

    /**
     * Builds seven rows in two sections, each headed by a TitleSettingItem. Switch states are
     * copied from Prefs at this moment, so later Prefs changes appear only after a rebuild.
     */
    fun fillSettingItem(): List<SettingItem> {
        val list = mutableListOf<SettingItem>()
        list.add(TitleSettingItem(context.getString(R.string.privacy)))
        list.add(ActionSettingItem(context.getString(R.string.user_information), prefs.adsUserInformation, Key.AD))
        list.add(WebViewSettingItem(context.getString(R.string.learn_more), "https://www.news.example/privacy-policy/#california_top"))
        list.add(TextSettingItem("Version", "4.1.6.1"))

        list.add(TitleSettingItem(context.getString(R.string.other)))
        list.add(ActionSettingItem(context.getString(R.string.enable_notifications), prefs.notificationEnabled, Key.NOTIFICATION))
        list.add(ActionSettingItem(context.getString(R.string.dark_theme), prefs.nightModeEnabled, Key.NIGHT_MODE))
        return list
    }

    /** The rows of [fillSettingItem], posted by [loadSettings]. */
    val settingItems = MutableLiveData<List<SettingItem>>()
    val toggledSetting = SingleLiveEvent<Key>()
    val adInfoEvent = SingleLiveEvent<Unit>()
    val customAlertEvent = SingleLiveEvent<Unit>()
    val purchaseEvent = SingleLiveEvent<Unit>()
    val restoreEvent = SingleLiveEvent<Unit>()
    val privacyEvent = SingleLiveEvent<Unit>()
    val termsEvent = SingleLiveEvent<Unit>()
    val rateEvent = SingleLiveEvent<Unit>()
    val shareEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val clearHighlightsEvent = SingleLiveEvent<Unit>()

    /** The sheet's action rows: each label with the event a tap sends. */
    val actions = listOf(
        R.string.ad_centre to adInfoEvent,
        R.string.custom_alert to customAlertEvent,
        R.string.remove_ads to purchaseEvent,
        R.string.restore_purchase to restoreEvent,
        R.string.privacy_options to privacyEvent,
        R.string.terms_of_use to termsEvent,
        R.string.rate_app to rateEvent,
        R.string.share_app to shareEvent,
        R.string.clear_highlights to clearHighlightsEvent,
    )

    fun loadSettings() {
        // This assigns value, which is setValue, so it must be called on the main thread.
        settingItems.value = fillSettingItem()
    }

    fun reloadSettings() = loadSettings()

    /** A switch row changed: the ads-data choice is stored here, the others by their toggle. */
    fun changeAction(key: Key, enabled: Boolean) {
        if (key == Key.AD) prefs.adsUserInformation = enabled
        toggledSetting.value = key
    }

    fun toggleNotifications() {
        // Flips the stored value rather than taking the switch state, so it must run exactly once
        // per change to stay in step with the switch.
        prefs.notificationEnabled = !prefs.notificationEnabled
    }

    fun toggleNightMode() {
        // Prefs is written first and then read back to choose the mode, which setDefaultNightMode
        // applies app-wide.
        prefs.nightModeEnabled = !prefs.nightModeEnabled
        AppCompatDelegate.setDefaultNightMode(if (prefs.nightModeEnabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** The reader keeps no highlights in this app, so there is nothing stored to remove. */
    fun clearHighlights() = Timber.d("clear highlights")

    fun cancelClearHighlights() = Timber.d("clear highlights cancelled")

    fun openTermsOfService() = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mediagroup.example/mediagroupUserAgreement/user-agreement.html")))

    fun askingRating() = open(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))

    /**
     * Sends the store page link for this package as plain text through a chooser that has no
     * title.
     */
    fun shareApp() = open(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}"), null))

    /**
     * FLAG_ACTIVITY_NEW_TASK is added because context need not be an Activity, and starting an
     * activity from a non-Activity context requires that flag.
     */
    private fun open(intent: Intent) = context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
