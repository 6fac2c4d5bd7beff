/*
 * Connects to Google Play Billing, acknowledges completed purchases, and hands the user's
 * subscription purchases plus RevenueCat customer info to a callback. queryPurchases goes through
 * startServiceConnection, which connects only while the flag is unset and runs the query after a
 * successful setup. A disconnect clears the flag. Updates from the purchase flow reach the
 * listener attached to the client. destroy ends the connection.
 */
package com.bravevan.myapplication.app.billing

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.revenuecat.purchases.CustomerInfo

/**
 * A class handling Google Play billing operations and purchase acknowledgements.
 *
 * It returns all the purchases made by a user to [onEntitledPurchases].
 * */
class BillingManager(
	activity: Activity,
	private val onEntitledPurchases: (List<Purchase>, CustomerInfo?) -> Unit
) {

	/**
	 * Set only after setup reports OK and cleared on disconnect, so repeated queries skip
	 * reconnecting.
	 */
	private var isBillingServiceConnected = false

	private val purchasesUpdatedListener = PurchasesUpdatedListener { 
		billingResult, purchases
			 ->
		when (billingResult.responseCode) {
			BillingClient.BillingResponseCode.OK -> {
				purchases?.forEach { purchase ->
					if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
						// Only purchased, not yet acknowledged items are acknowledged, so pending
						// purchases are skipped. The acknowledgement result is only logged.
						val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
							.setPurchaseToken(purchase.purchaseToken)
							.build()
						billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
							log("acknowledgePurchase(), billingResult=$result")
						}
					}
				}
				log("onPurchasesUpdated(), $purchases")
			}
			BillingClient.BillingResponseCode.USER_CANCELED -> {
				log("onPurchasesUpdated() - user cancelled the purchase flow - skipping")
			}
			else -> {
				log("onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode}")
			}
		}
	}

	/**
	 * Declared after the listener so that the listener is already initialized when setListener
	 * receives it. The listener's own reference to billingClient runs only when updates arrive.
	 */
	private val billingClient: BillingClient = BillingClient.newBuilder(activity)
		.enablePendingPurchases()
		.setListener(purchasesUpdatedListener)
		.build()


	/**
	 * Query Google Play Billing for existing purchases.
	 *
	 * The purchases will be provided to [onEntitledPurchases] along with [CustomerInfo] of RevenueCat.
	 */
	fun queryPurchases(purchaserInfo: CustomerInfo? = null) {
		startServiceConnection {
			// If subscriptions are unsupported or no customer info was passed, the callback gets
			// an empty list and null instead of a query.
			if (isSubscriptionPurchaseSupported() && purchaserInfo != null) {
				billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchasesList ->
				if (result.responseCode == BillingClient.BillingResponseCode.OK) {
					onEntitledPurchases(purchasesList, purchaserInfo)
				} else {
					// When the query fails, the callback is never invoked.
					log("Error trying to query purchases: $result")
				}
				}
			} else {
				onEntitledPurchases(emptyList(), null)
			}
		}
	}

	/**
	 * Should be called when the [BillingManager] is not used any longer.
	 */
	fun destroy() {
		log("destroy()")
		if (billingClient.isReady) {
			billingClient.endConnection()
		}
	}

	private fun startServiceConnection(executeOnSuccess: () -> Unit) {
		if (isBillingServiceConnected) {
			executeOnSuccess()
		} else {
			billingClient.startConnection(object : BillingClientStateListener {
				override fun onBillingSetupFinished(billingResult: BillingResult) {
					log("onBillingSetupFinished(...), billingResult=$billingResult")
					val billingResponse = billingResult.responseCode
					// A non-OK setup runs nothing and leaves the flag false, so the next call
					// tries to connect again.
					if (billingResponse == BillingClient.BillingResponseCode.OK) {
						isBillingServiceConnected = true
						executeOnSuccess()
					}
				}

				override fun onBillingServiceDisconnected() {
					log("onBillingServiceDisconnected()")
					isBillingServiceConnected = false
				}
			})
		}
	}

	private fun isSubscriptionPurchaseSupported(): Boolean {
		val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
		if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
			log("isSubscriptionPurchaseSupported(), not supported, error response: $billingResult")
		}
		return billingResult.responseCode == BillingClient.BillingResponseCode.OK
	}

	private fun log(msg: String) {
		Log.d("BillingManager", msg)
	}

}
