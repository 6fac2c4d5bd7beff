/*
 * Defines each app event as a singleton object, so events are compared by identity.
 */
package com.bravevan.auth.updated.bus

/** App-wide events sent over the [NotificationsBus]. */
abstract class AdvanceEvent {
    object EmptyEvent : AdvanceEvent()
    /**
     * Broadcast by Auth0Repository after a sign-in is stored.
     */
    object LoginUserEvent : AdvanceEvent()
    /**
     * Broadcast by UserService on logout.
     */
    object LogoutUserEvent : AdvanceEvent()
    object OpenPayWall : AdvanceEvent()
    object CloseArticleEvent : AdvanceEvent()
    object UserRestoreNotifications : AdvanceEvent()
    object UserSubscribeNotifications : AdvanceEvent()
    object PianoMakeSubscriptionSuccess : AdvanceEvent()
    object PianoRestoreSubscriptionSuccess : AdvanceEvent()
    /**
     * Auth0Repository emits its sign-in progress and errors on its own flow, not on the bus.
     */
    object Auth0StartLoading : AdvanceEvent()
    object Auth0FinishLogin : AdvanceEvent()
    object Auth0SaveUserCredentialsError : AdvanceEvent()
    object Auth0RefreshTokenError : AdvanceEvent()
    object Auth0GetUserInfoError : AdvanceEvent()
    object Auth0CheckSubscriberError : AdvanceEvent()
    object Auth0ExceptionError : AdvanceEvent()
}
