/*
 * Turns Auth0 repository events into one-shot UI signals and builds the configured login widget
 * for the screen to show. Collection of repository events starts in init and runs in
 * viewModelScope until the view model is cleared. The screen therefore only needs to observe
 * errorMessage, close, startVerification and showLock. publish is separate: it broadcasts a login
 * event on the notifications bus, which LoginPromptScreenViewModel watches so it can close its
 * prompt.
 */
package com.bravevan.myapplication.ui.auth0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.auth.updated.auth0.Auth0Repository
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.auth0.android.Auth0
import com.auth0.android.lock.Lock
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class Auth0ViewModel(
    private val auth0: Auth0,
    private val auth0Repository: Auth0Repository,
    private val notificationsBus: NotificationsBus,
) : ViewModel() {
    /**
     * Carries the configured builder, not a built Lock.
     */
    val showLock =
        com.bravevan.myapplication.utils.SingleLiveEvent<Lock.Builder>()
    val errorMessage = com.bravevan.myapplication.utils.SingleLiveEvent<String>()
    val close = com.bravevan.myapplication.utils.SingleLiveEvent<Unit>()
    val startVerification = com.bravevan.myapplication.utils.SingleLiveEvent<Unit>()

    init {
        networkErrorHandling()
    }

    private fun networkErrorHandling() =
        viewModelScope.launch {
            // Each event leads to at most one post. postValue lets the collector run on any
            // thread, and all error events share errorMessage, differing only in their text.
            auth0Repository.getEvent().collect {
                when (it) {
                    is AdvanceEvent.Auth0SaveUserCredentialsError -> {
                        errorMessage.postValue("Not able to save user information")
                    }

                    is AdvanceEvent.Auth0RefreshTokenError -> {
                        errorMessage.postValue("Error")
                    }

                    is AdvanceEvent.Auth0GetUserInfoError -> {
                        errorMessage.postValue("Not able to get user information")
                    }

                    is AdvanceEvent.Auth0CheckSubscriberError -> {
                        errorMessage.postValue("Not able to sync with backend")
                    }

                    is AdvanceEvent.Auth0FinishLogin -> {
                        close.postValue(Unit)
                    }

                    is AdvanceEvent.Auth0StartLoading -> {
                        startVerification.postValue(Unit)
                    }
                    is AdvanceEvent.Auth0ExceptionError -> {
                        errorMessage.postValue("Login Error from provider")
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
        }

    fun showClassicLock(params: Map<String, String>) {
        val lock =
            Lock.newBuilder(
                auth0,
                auth0Repository.authenticationCallbackLock,
            ).withScheme("advance.auth0")
        lock.closable(true)
        // offline_access asks Auth0 for a refresh token along with the openid, profile and email
        // scopes.
        lock.withScope("openid profile email offline_access")
        lock.useLabeledSubmitButton(true)
        lock.loginAfterSignUp(true)
        // Caller-supplied params are added to the authentication request as given, and an empty
        // map adds none.
        lock.withAuthenticationParameters(params)
        lock.setDefaultDatabaseConnection("Username-Password-Authentication")

        showLock.postValue(lock)
    }

    fun publish() {
        notificationsBus.broadcast(AdvanceEvent.LoginUserEvent)
    }
}
