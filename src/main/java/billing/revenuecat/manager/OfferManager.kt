package billing.revenuecat.manager

import billing.revenuecat.RevenuecatEvent
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitGetProducts
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The product a reader asked to buy. Its purchase starts by looking the product up in the store through
 * RevenueCat: found, it is reported as loaded; else the SDK's error is reported and the product stays
 * pending, to be asked for again by syncPendingPurchases.
 */
class OfferManager {
    /**
     * Set at each purchase start and cleared only once the store returns the product.
     */
    var pendingProductId: String? = null

    suspend fun purchaseProduct(productId: String, eventFlow: MutableSharedFlow<RevenuecatEvent>) {
        pendingProductId = productId
        val products = try {
            Purchases.sharedInstance.awaitGetProducts(listOf(productId))
        } catch (e: PurchasesException) {
            // After an SDK error the product stays pending and no Loaded event is sent.
            return eventFlow.emit(RevenuecatEvent.Error(e.error))
        }
        if (products.isNotEmpty()) pendingProductId = null
        // Loaded is sent even for an empty list, while the product remains pending.
        eventFlow.emit(RevenuecatEvent.Loaded(RevenuecatEvent.Loaded.Result(products)))
    }
}
