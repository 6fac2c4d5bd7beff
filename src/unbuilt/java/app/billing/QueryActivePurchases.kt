/*
 * Calls e with "subscriptions" on a BillingManager's client. A zero code with info present leads
 * to a "subs" purchase query answered by PurchaseListener. Every other case publishes an empty
 * item list paired with info.
 */
package app.billing

import com.android.billingclient.api.d_2
import com.revenuecat.purchases.CustomerInfo

import core.UrlPair

import lists.EmptyItems

import purchases.PurchaseQuery

class QueryActivePurchases(
    @JvmField val out: BillingManager,
    @JvmField val info: CustomerInfo?
) : Function0<Unit> {

    override fun invoke() {
        val billingClient = out.billingClient
        val featureResult: d_2 = billingClient.e("subscriptions")
        val code = featureResult.a
        // A non-zero code is only logged here; the check below then sends it to the empty-list
        // branch.
        if (code != 0) {
            BillingManager.logBilling(
                "isSubscriptionPurchaseSupported(), not supported, error response: $featureResult"
            )
        }

        val supported = featureResult.a == 0
        if (supported && info != null) {
            val params = PurchaseQuery.Builder()
            params.productType = "subs"
            val result = PurchaseQuery(params)
            val listener = PurchaseListener(out, info)
            billingClient.j(result, listener)
        } else {
            val state = UrlPair(EmptyItems.instance, info)
            out.stateFlow.updateState(null, state)
        }
    }
}
