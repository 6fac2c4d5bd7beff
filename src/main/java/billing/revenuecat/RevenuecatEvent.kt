package billing.revenuecat

import app.core.DomainEvent
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct

/** What the RevenueCat repository reports on its eventFlow. */
sealed class RevenuecatEvent : DomainEvent {
    /** The products RevenueCat found for a request. */
    data class Loaded(val result: Result) : RevenuecatEvent() {
        /**
         * Products may be null or empty. The offer manager sends an empty list when the store has
         * no such product.
         */
        data class Result(val products: List<StoreProduct>?)
    }

    /** The reader's purchases came back from the store, as RevenueCat's customer record. */
    data class RestorePurchase(val customerInfo: CustomerInfo) : RevenuecatEvent()

    /** The SDK's error for a request. */
    data class Error(val error: PurchasesError) : RevenuecatEvent()
}
