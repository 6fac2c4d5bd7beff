/*
 * Implements the repository on the shared RevenueCat Purchases instance and turns its callback
 * results into events on eventFlow. subscriptionManager holds entitlements and the active flag,
 * and offerManager buys products. transactionProcessor and subscriptionValidator together turn
 * past transactions and purchases into validation steps. The RevenueCat callback interfaces it
 * implements only log.
 */
package billing.revenuecat

import app.core.AppConfig
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.restorePurchasesWith
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger

class RevenuecatRepositoryImp(
    appConfig: AppConfig,
    private val dependencies: RevenuecatRepositoryDependencies
) : RevenuecatRepository, ReceiveCustomerInfoCallback, ReceiveOfferingsCallback {

    /**
     * Built with no replay and no extra buffer, so an event emitted while nothing collects is
     * lost, and emit suspends until each current collector takes the value.
     */
    override val eventFlow: MutableSharedFlow<RevenuecatEvent> = MutableSharedFlow()

    override fun restorePurchases(){
        // Success becomes a RestorePurchase event, and failure goes through showError as an Error
        // event.
        Purchases.sharedInstance.restorePurchasesWith(
            onError = ::showError,
            onSuccess = { customerInfo: CustomerInfo ->
                Logger.log("Revenuecat RevenuecatRestorePurchaseEvent $customerInfo")
                val event = RevenuecatEvent.RestorePurchase(customerInfo)
               broadcastEvent(event)
            }
        )
    }

    fun broadcastEvent(event: RevenuecatEvent) {
        // emit can suspend, so it runs in a coroutine from the injected scope; this lets
        // non-suspending RevenueCat callbacks call this method and return at once.
        dependencies.scope.launch {
            eventFlow.emit(event)
        }
    }

    override fun hasActiveSubscription(): Boolean {
        return dependencies.subscriptionManager.active
    }

    override fun showError(error: PurchasesError) {
        Logger.log("Revenuecat PurchasesError $error")
        broadcastEvent(RevenuecatEvent.Error(error))
    }


    /**
     * Serves as onError for both callback interfaces; unlike showError, it emits no event.
     */
    override fun onError(error: PurchasesError) {
        Logger.log("Revenuecat PurchasesError $error")
    }

    override fun onReceived(offerings: Offerings) {
        Logger.log("Revenuecat Received $offerings")
    }

    override fun refreshCustomerInfo() {
        Purchases.sharedInstance
            .getCustomerInfoWith(
                onSuccess = { customerInfo ->
                    dependencies.apply {
                        // Entitlements are stored before checkStatus reads the same info, and
                        // checkStatus is given eventFlow to publish through.
                        subscriptionManager.updateEntitlements(customerInfo)
                        subscriptionManager.checkStatus(customerInfo, eventFlow)
                    }
                },
                onError = { error ->
                    eventFlow.tryEmit(RevenuecatEvent.Error(error))
                }
            )
    }

    override suspend fun syncPendingPurchases() {
        with(dependencies) {
            with(offerManager) {
                // The local copy lets the null check smart-cast, and it makes sure the id that was
                // checked is the id that gets purchased.
                val pendingProductId = pendingProductId

                if (pendingProductId != null)
                    purchaseProduct(productId = pendingProductId, eventFlow = eventFlow)
            }
        }
    }

    override suspend fun checkForProEntitlement(
        oldTransactions: List<StoreTransaction>?,
        oldPurchases: List<Purchase>?,
        customerInfo: CustomerInfo?,
        forceProUpgrade: Boolean
    ) {
        with(dependencies) {
            with(subscriptionManager) {

                // This fetch answers through callbacks, so the loops below do not wait for it and
                // use the customerInfo argument; inside onSuccess the lambda parameter shadows
                // that argument.
                Purchases.sharedInstance.getCustomerInfoWith(
                    onSuccess = { customerInfo ->
                        with(subscriptionManager) {
                            updateEntitlements(customerInfo = customerInfo)
                        }
                    },
                    onError = { error ->
                        with(subscriptionManager) {
                            // A failed fetch clears the active flag; a validated step below may
                            // set it again, depending on timing.
                            active = false
                        }

                    }
                )

                //oldTransactions
                oldTransactions?.forEach { storeTransaction ->
                    with(transactionProcessor) {
                        // collect suspends until each transaction's step flow completes, so
                        // transactions are handled one at a time. Null steps are skipped, and a
                        // null list skips the loop.
                        process(
                            storeTransaction = storeTransaction,
                            customerInfo = customerInfo
                        ).collect { stepResult ->
                            if (stepResult != null) {
                                with(subscriptionValidator) {
                                    validate(
                                        stepResult,
                                        customerInfo,
                                        forceProUpgrade,
                                        eventFlow
                                    )
                                }

                                // Each validated step marks the subscription active.
                                subscriptionManager.active = true
                            }
                        }
                    }
                }

                //oldPurchases
                oldPurchases?.forEach { purchase ->
                    transactionProcessor.process(
                        purchase = purchase,
                        customerInfo = customerInfo
                    ).collect { stepResult ->
                        if (stepResult != null) {
                            // Purchases get the same handling, starting only after every store
                            // transaction is done.
                            with(subscriptionValidator) {
                                validate(
                                    stepResult,
                                    customerInfo,
                                    forceProUpgrade,
                                    eventFlow
                                )
                            }

                            subscriptionManager.active = true

                        }
                    }
                }
            }
        }
    }

    override suspend fun purchaseProduct(productId: String) {
        dependencies.offerManager.purchaseProduct(
            productId = productId,
            eventFlow = eventFlow
        )
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        Logger.log("Revenuecat CustomerInfo $customerInfo")
    }

    override fun purchase(productId: String) {
    }
}
