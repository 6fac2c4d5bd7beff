package billing.revenuecat.manager

import billing.revenuecat.RevenuecatEvent
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.flow.MutableSharedFlow

/** Whether RevenueCat's customer record gives the reader an active entitlement. */
class SubscriptionManager {
    var active: Boolean = false

    fun updateEntitlements(customerInfo: CustomerInfo) {
        // True when any entitlement is active, whichever one it is.
        active = customerInfo.entitlements.active.isNotEmpty()
    }

    /** An entitlement found active on a refresh is reported as the reader's purchases coming back. */
    fun checkStatus(customerInfo: CustomerInfo, eventFlow: MutableSharedFlow<RevenuecatEvent>) {
        // Reads the flag from the last updateEntitlements, not from this customerInfo. tryEmit
        // drops the event if the flow cannot take it now.
        if (active) eventFlow.tryEmit(RevenuecatEvent.RestorePurchase(customerInfo))
    }
}
