package com.bravevan.core.user

import android.content.Context
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.data.restructure.prefs.Prefs

/** The reader's account: sign-in and subscription state as the app last stored them. */
class UserService(context: Context, private val notificationsBus: NotificationsBus) {
    private val prefs = Prefs(context)
    private val preferences = prefs.preferences

    /**
     * False until the app has stored a subscription status.
     */
    fun hasSubscription(): Boolean = preferences.getBoolean("SUBSCRIPTION_STATUS", false)

    /**
     * Both the user id and the token are needed. Auth0Repository writes both on sign-in.
     */
    fun isLoggedIn(): Boolean = prefs.userUid != null && prefs.authToken != null

    /** The app signs in through Auth0 only; it has no Gigya login screen. */
    fun isGigyaIn(): Boolean = false

    fun logout() {
        prefs.userUid = null
        prefs.authToken = null
        // Sent after both values are cleared, so listeners already see isLoggedIn() as false.
        notificationsBus.broadcast(AdvanceEvent.LogoutUserEvent)
    }
}
