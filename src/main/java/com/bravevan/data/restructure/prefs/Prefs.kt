/*
 * Reads and writes named keys in the private "advance_prefs" file. Each getter reads the key's
 * current value, or a default when the key is missing. Each setter writes one key through the KTX
 * edit block, which applies the change asynchronously.
 */
package com.bravevan.data.restructure.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app's settings, and the signed-in user's session (userUid, authToken: null when signed out),
 * on SharedPreferences.
 */
class Prefs(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("advance_prefs", Context.MODE_PRIVATE)

    var adsUserInformation: Boolean
        get() = preferences.getBoolean("AD_USER_INFORMATION", false)
        set(value) = preferences.edit { putBoolean("AD_USER_INFORMATION", value) }

    var nightModeEnabled: Boolean
        get() = preferences.getBoolean("NIGHT_MODE_ENABLED", false)
        set(value) = preferences.edit { putBoolean("NIGHT_MODE_ENABLED", value) }

    /**
     * Defaults to true, so notifications count as on until the user turns them off.
     */
    var notificationEnabled: Boolean
        get() = preferences.getBoolean("NOTIFICATION_ENABLED", true)
        set(value) = preferences.edit { putBoolean("NOTIFICATION_ENABLED", value) }

    /**
     * A stored 0 and a missing key read the same.
     */
    var configurationLastModified: Long
        get() = preferences.getLong("CONFIGURATION_LAST_MODIFIED", 0L)
        set(value) = preferences.edit { putLong("CONFIGURATION_LAST_MODIFIED", value) }

    /**
     * Setting null removes the key, because SharedPreferences treats a null string that way, so
     * the getter then returns null again.
     */
    var userUid: String?
        get() = preferences.getString("USER_UID", null)
        set(value) = preferences.edit { putString("USER_UID", value) }

    var authToken: String?
        get() = preferences.getString("AUTH_TOKEN", null)
        set(value) = preferences.edit { putString("AUTH_TOKEN", value) }
}
