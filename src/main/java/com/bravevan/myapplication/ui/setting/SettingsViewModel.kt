package com.bravevan.myapplication.ui.setting

import android.content.Context

import androidx.lifecycle.ViewModel

import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.myapplication.R

class SettingsViewModel(
    val context: Context,
    private val prefs: Prefs,
) : ViewModel() {

    /**
     * List order is display order: each TitleSettingItem heads the rows that follow it, and toggle
     * states are read from prefs once per call, so rebuild the list after prefs change.
     */
    fun fillSettingItem(): List<SettingItem> {
        val list = mutableListOf<SettingItem>()
        list.add(TitleSettingItem(context.getString(R.string.privacy)))
        list.add(ActionSettingItem(context.getString(R.string.user_information), prefs.adsUserInformation, Key.AD))
        list.add(WebViewSettingItem(context.getString(R.string.learn_more), "https://www.news.example/privacy-policy/#california_top"))
        // Version text is a fixed string here and is not read from the build.
        list.add(TextSettingItem("Version", "4.1.6.1"))

        list.add(TitleSettingItem(context.getString(R.string.other)))
        list.add(ActionSettingItem(context.getString(R.string.enable_notifications), prefs.notificationEnabled, Key.NOTIFICATION))
        list.add(ActionSettingItem(context.getString(R.string.dark_theme), prefs.nightModeEnabled, Key.NIGHT_MODE))
        return list
    }
}
