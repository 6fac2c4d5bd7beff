package billing.revenuecat.manager

import billing.revenuecat.RevenuecatEvent
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.flow.MutableSharedFlow

/** Reports an active product found among the reader's earlier purchases as those purchases coming back. */
class SubscriptionValidator {
    suspend fun validate(
        productId: String,
        customerInfo: CustomerInfo?,
        forceProUpgrade: Boolean,
        eventFlow: MutableSharedFlow<RevenuecatEvent>
    ) {
        // forceProUpgrade skips the product check. A null customer record reports nothing.
        if (customerInfo != null && (forceProUpgrade || productId in customerInfo.activeSubscriptions))
            eventFlow.emit(RevenuecatEvent.RestorePurchase(customerInfo))
    }
}
