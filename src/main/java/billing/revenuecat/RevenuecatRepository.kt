/*
 * Declares the billing contract the app uses with RevenueCat: restoring and buying purchases,
 * refreshing customer info, syncing a pending purchase and checking the pro entitlement. Apart
 * from hasActiveSubscription, results reach callers as RevenuecatEvent values on eventFlow rather
 * than as return values.
 */
package billing.revenuecat

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableSharedFlow

interface RevenuecatRepository {
    val eventFlow: MutableSharedFlow<RevenuecatEvent>

    fun restorePurchases()

    fun hasActiveSubscription(): Boolean

    fun showError(error: PurchasesError)

    fun refreshCustomerInfo()

    suspend fun syncPendingPurchases()

    suspend fun checkForProEntitlement(
        transactionList: List<StoreTransaction>?,
        purchaseList: List<Purchase>?,
        customerInfo: CustomerInfo?,
        forceProUpgrade: Boolean
    )

    suspend fun purchaseProduct(
        productId: String
    )

    fun purchase(productId: String)
}
