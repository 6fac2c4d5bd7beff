package app.navigation.handlers

import android.content.SharedPreferences

/** Whether the reader has an active subscription, as the billing flow last stored it. */
class SubscriptionManager(private val preferences: SharedPreferences) {
    fun isSubscribed(): Boolean = preferences.getBoolean("SUBSCRIPTION_STATUS", false)
}
