/*
 * Wraps one BillingClient for a single product. purchase and restoreTransaction both go through
 * connect, which runs the request at once if the client is ready, or else after a successful
 * setup. purchase queries the product's details and launches the Play flow, whose result arrives
 * on the client's listener; restore queries the purchases already owned. Both paths test ownership
 * with owned, which also acknowledges purchases, and end in report, which posts to the main
 * thread.
 */
package com.bravevan.myapplication.ui.setting

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.bravevan.myapplication.R
import dialog.AlertDialogBuilder

/**
 * Buys or restores the product [productId] of [productType] (one-time by default) through Google Play Billing;
 * a bought purchase is acknowledged. [onReport] hears the outcome (a message and the store's result);
 * without it a dialog tells the message.
 */
class BillingLoader(
    private val productId: String,
    context: Context,
    private val productType: String = BillingClient.SkuType.INAPP,
    private val onReport: ((message: Int, result: BillingResult) -> Unit)? = null
) {
    /**
     * The context a fallback dialog is built on; each connect call replaces it with the caller's
     * context.
     */
    private var shown: Context = context

    private val client: BillingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener { result, purchases ->
        report(if (result.responseCode == BillingResponseCode.OK && owned(purchases)) R.string.purchase_done else R.string.purchase_not_done, result)
    }.build()

    fun purchase(activity: Activity) = connect(activity) {
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(productId)).setType(productType).build()
        client.querySkuDetailsAsync(params) { queried, details ->
            val sku = details?.firstOrNull()
            // A null or empty details list ends in purchase_unavailable, and no flow is launched.
            if (sku == null) report(R.string.purchase_unavailable, queried)
            else client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build())
        }
    }

    fun restoreTransaction(context: Context) = connect(context) {
        client.queryPurchasesAsync(productType) { result, purchases ->
            report(if (result.responseCode == BillingResponseCode.OK && owned(purchases)) R.string.purchase_restored else R.string.purchase_not_found, result)
        }
    }

    /** Owned: bought and paid; a purchase not yet acknowledged is acknowledged, or Play refunds it. */
    private fun owned(purchases: List<Purchase>?) = purchases.orEmpty().any { purchase ->
        (productId in purchase.skus && purchase.purchaseState == Purchase.PurchaseState.PURCHASED).also {
            // Acknowledging is fire-and-forget: its result is ignored, and owned does not wait for
            // it.
            if (it && !purchase.isAcknowledged) client.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) {}
        }
    }

    private fun connect(context: Context, action: () -> Unit) {
        shown = context
        if (client.isReady) return action()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup is reported as purchase_unavailable and the action never runs. A
                // disconnect is ignored, so a later call starts a new connection once isReady is
                // false.
                if (result.responseCode == BillingResponseCode.OK) action() else report(R.string.purchase_unavailable, result)
            }

            override fun onBillingServiceDisconnected() = Unit
        })
    }

    /**
     * Billing callbacks may arrive on another thread, so the report is posted to the main looper
     * before it reaches the callback or a dialog.
     */
    private fun report(message: Int, result: BillingResult) = Handler(Looper.getMainLooper()).post {
        if (onReport != null) onReport.invoke(message, result)
        else AlertDialogBuilder(shown).run {
            setMessage(shown.getString(message))
            setPositiveButton {}
            show()
        }
    }
}
