/*
 * Turns app-wide bus events and connectivity changes into one-shot UI signals. On creation it
 * registers a network listener that posts to onInternet or onNoInternet. It also starts a
 * coroutine that listens on the notifications bus and maps each event to a signal or to a
 * localized message. onCleared removes the listener, and the coroutine is cancelled along with
 * viewModelScope.
 */
package com.bravevan.myapplication.ui.navigation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.utils.NetworkUtils
import com.bravevan.data.restructure.utils.NetworkUtilsImpl
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class AppViewModel(
    context: Application,
    internal val configurationRepository: ConfigurationRepository,
    private val networkUtils: NetworkUtils,
    private val notificationsBus: NotificationsBus
) : ViewModel() {


    val startSubscriptionScreen = SingleLiveEvent<Unit>()

    val closeArticle = SingleLiveEvent<Unit>()

    val onNoInternet = SingleLiveEvent<Unit>()

    val onInternet = SingleLiveEvent<Unit>()

    /**
     * Carries user-facing messages resolved from string resources when login, logout, restore or
     * subscribe events arrive.
     */
    val events = SingleLiveEvent<String>()

    /**
     * Held in a field so the same instance can be unregistered in onCleared.
     */
    private val network = object : NetworkUtilsImpl.NetWorkListener {
        override fun onConnected() {
            // postValue can be called from any thread, so the callbacks need not run on the main
            // thread.
            onInternet.postValue(Unit)
        }

        override fun onDisConnected() {
            onNoInternet.postValue(Unit)
        }
    }

    init {

        networkUtils.addNetWorkListener(network)
        // Launched in viewModelScope so listening stops once the ViewModel is cleared.
        viewModelScope.launch {
            notificationsBus.listen {
                when (it) {
                    is AdvanceEvent.OpenPayWall -> {
                        // The paywall signal fires only when subscriptions are enabled; otherwise
                        // the event is dropped.
                        if (configurationRepository.enableSubscription()) startSubscriptionScreen.postValue(
                            Unit
                        )
                    }
                    is AdvanceEvent.CloseArticleEvent -> closeArticle.postValue(Unit)
                    is AdvanceEvent.LoginUserEvent -> events.postValue(context.getString(R.string.login_message))
                    is AdvanceEvent.LogoutUserEvent -> events.postValue(context.getString(R.string.logout_message))
                    is AdvanceEvent.UserRestoreNotifications -> events.postValue(
                        context.getString(
                            R.string.restored_message
                        )
                    )
                    is AdvanceEvent.UserSubscribeNotifications -> events.postValue(
                        context.getString(
                            R.string.subscription_message
                        )
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering keeps networkUtils from holding a reference to this cleared ViewModel.
        networkUtils.removeNetWorkListener(network)
    }
}
