package com.bravevan.myapplication.paywall_2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.Purchase
import com.bravevan.core.user.UserService
import com.bravevan.core.utils.SingleLiveEvent
import com.revenuecat.purchases.CustomerInfo

/**
 * The purchase restore after a login (Auth0Fragment): only the members the login sheet calls.
 */
class SubscribeViewModel(private val userService: UserService) : ViewModel() {
    /**
     * SingleLiveEvent delivers each value once. completePurchases is plain LiveData, so a new
     * observer still receives its last value.
     */
    val restorePurchases = SingleLiveEvent<CustomerInfo?>()
    val showVerifyDialog = SingleLiveEvent<Unit>()
    val completePurchases = MutableLiveData<Unit?>()
    val closeActivity2 = SingleLiveEvent<Unit>()
    val showError = SingleLiveEvent<Pair<String, String>>()

    /**
     * Asks the user service on every call; nothing is cached here.
     */
    fun isActiveSubscription(): Boolean = userService.hasSubscription()

    /** Asks Play Billing for the reader's purchases; without RevenueCat's info it reports none. */
    fun restore() {
        // postValue may be called from any thread; observers receive the value on the main thread.
        restorePurchases.postValue(null)
    }

    /** Nothing found: nothing to restore, the sheet closes. A purchase needs the subscription backend to verify it. */
    fun verifyPurchase(purchases: List<Purchase>, purchaserInfo: CustomerInfo?) {
        // The Pair is (title, message) for the error dialog.
        if (purchases.isEmpty() || purchaserInfo == null) closeActivity2.postValue(Unit)
        else showError.postValue("Error" to "Not able to verify the purchase")
    }
}
