package app.navigation.handlers

import com.bravevan.core.user.UserService

/** Whether the reader has an active subscription, as their account says. */
class SubscriptionManager(private val userService: UserService) {
    /**
     * Asks the user service on every call; nothing is cached.
     */
    fun isSubscribed(): Boolean = userService.hasSubscription()
}
