package com.bravevan.core.user

import android.content.Context
import com.bravevan.data.restructure.prefs.Prefs

/** The reader's account: sign-in and subscription state as the app last stored them. */
class UserService(context: Context) {
    private val preferences = Prefs(context).preferences

    fun hasSubscription(): Boolean = preferences.getBoolean("SUBSCRIPTION_STATUS", false)
}
