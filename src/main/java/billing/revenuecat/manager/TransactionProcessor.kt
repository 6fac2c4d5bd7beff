package billing.revenuecat.manager

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Finds, for an earlier transaction or purchase, the product that the customer record shows active (null: none). */
class TransactionProcessor {
    /**
     * A null customer record matches nothing. The first of the transaction's products that is
     * active wins.
     */
    fun process(storeTransaction: StoreTransaction, customerInfo: CustomerInfo?): Flow<String?> =
        flowOf(storeTransaction.productIds.firstOrNull { it in customerInfo?.activeSubscriptions.orEmpty() })

    /**
     * The same rule, for a billing-library purchase.
     */
    fun process(purchase: Purchase, customerInfo: CustomerInfo?): Flow<String?> =
        flowOf(purchase.products.firstOrNull { it in customerInfo?.activeSubscriptions.orEmpty() })
}
