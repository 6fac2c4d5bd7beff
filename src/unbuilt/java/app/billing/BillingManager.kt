/*
 * Holds the app's purchase state and the billing client that feeds it. The state starts as an
 * empty item list with no customer info, sharedState exposes it read-only, and the client is built
 * with a PurchaseUpdateHandler bound to this manager. QueryActivePurchases and PurchaseListener
 * publish new UrlPair values through stateFlow.
 */
package app.billing

import app.util.CommonUtils

import listeners.PurchaseUpdateHandler

import strings.Concat

import flows.ReadOnlyState
import flows.StateHolder
import flows.StateHolders

import purchases.PendingPurchasesConfig

import core.UrlPair

import lists.EmptyItems

import platform.HostContext

import tracing.Tracer

class BillingManager(context: HostContext) {
    @JvmField
    val stateFlow: StateHolder
    @JvmField
    val sharedState: ReadOnlyState

    @JvmField
    val billingClient: com.android.billingclient.api.b

    @JvmField
    var connected: Boolean


    init {
        val initialState = UrlPair(EmptyItems.instance, null)
        this.connected = false

        val ioFlow = StateHolders.create(initialState)
        this.stateFlow = ioFlow

        val converted = CommonUtils.createStateFlow(ioFlow)
        this.sharedState = converted

        val listener = PurchaseUpdateHandler(this)
        val builder = com.android.billingclient.api.a_2.b(context)
        val subs = PendingPurchasesConfig(false)
        builder.a = subs
        builder.c = listener

        val client = builder.a()
        this.billingClient = client
    }

    companion object {
        @JvmStatic
        fun logBilling(message: String) {
            // Every message gets the "BillingManager  " prefix, two spaces included, before it
            // goes to Tracer.
            val logger = Tracer.instance
            logger.log(Concat.join("BillingManager  ", message))
        }
    }
}
