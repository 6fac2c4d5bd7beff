/*
 * Bundles everything the repository implementation needs into one constructor argument. It holds
 * the configuration and service groups, the coroutine scope that event emission launches in, and
 * the managers for offers, subscription state, validation and transaction processing.
 */
package billing.revenuecat

import billing.revenuecat.dependencies.ConfigurationDependencies
import billing.revenuecat.dependencies.ServiceDependencies
import billing.revenuecat.manager.OfferManager
import billing.revenuecat.manager.SubscriptionManager
import billing.revenuecat.manager.SubscriptionValidator
import billing.revenuecat.manager.TransactionProcessor
import kotlinx.coroutines.CoroutineScope

data class RevenuecatRepositoryDependencies(
    val configurationDependencies: ConfigurationDependencies,

    val serviceDependencies: ServiceDependencies,


    val scope: CoroutineScope,


    val offerManager: OfferManager,

    val subscriptionManager: SubscriptionManager,

    val subscriptionValidator: SubscriptionValidator,

    val transactionProcessor: TransactionProcessor
)
