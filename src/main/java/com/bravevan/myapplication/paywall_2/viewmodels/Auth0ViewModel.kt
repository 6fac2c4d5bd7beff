/*
 * Bridges the Auth0 login flow to the UI. The init block collects the repository's event flow and
 * turns each AdvanceEvent into one of three observable signals: an error text, a close request or
 * a verification start. Separately, showClassicLock builds a configured Lock builder around the
 * repository's authentication callback and hands it to observers through showLock.
 */
package com.bravevan.myapplication.paywall_2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravevan.auth.updated.auth0.Auth0Repository
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.core.utils.SingleLiveEvent
import com.auth0.android.Auth0
import com.auth0.android.lock.Lock

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class Auth0ViewModel(
    private val auth0: Auth0,
    private val auth0Repository: Auth0Repository
) : ViewModel() {

    val showLock = SingleLiveEvent<Lock.Builder>()
    val errorMessage = SingleLiveEvent<String>()
    val close = SingleLiveEvent<Unit>()
    val startVerification = SingleLiveEvent<Unit>()

    init {
        // Collection runs in viewModelScope, so event handling stops once the ViewModel is
        // cleared.
        viewModelScope.launch {
            auth0Repository.event.collect {
               // Every error variant posts its own fixed English text on errorMessage. Finishing
               // login posts on close, and the start of loading posts on startVerification.
               when (it){
                    is AdvanceEvent.Auth0SaveUserCredentialsError -> {
                        errorMessage.postValue("Not able to save user information")
                    }
                    is AdvanceEvent.Auth0RefreshTokenError-> {
                        errorMessage.postValue("Error")
                    }
                    is AdvanceEvent.Auth0GetUserInfoError -> {
                        errorMessage.postValue("Not able to get user information")
                    }
                    is AdvanceEvent.Auth0CheckSubscriberError -> {
                        errorMessage.postValue("No able to sync with backend")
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
                }
            }
        }
    }

    fun showClassicLock() {
        // Because the repository's callback is passed in here, results from the Lock screen go to
        // the repository and not directly to this ViewModel.
        val lockBuilder = Lock.newBuilder(
            auth0, auth0Repository.getAuthenticationCallbackLock()
        ).withScheme("advance.auth0")

        // The builder is posted without being built, so these options must be set before postValue
        // for observers to see them.
        with(lockBuilder) {
            closable(true)
            useLabeledSubmitButton(true)
            loginAfterSignUp(true)
            setDefaultDatabaseConnection("Username-Password-Authentication")
        }
        showLock.postValue(lockBuilder)
    }
}
