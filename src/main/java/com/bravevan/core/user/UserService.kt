package com.bravevan.core.user

import android.content.Context
import app.navigation.handlers.appPreferences

/** The reader's account: sign-in and subscription state as the app last stored them. */
class UserService(context: Context) {
    private val preferences = appPreferences(context)

    fun hasSubscription(): Boolean = preferences.getBoolean("SUBSCRIPTION_STATUS", false)
}
