/*
 * Unit tests BillingLoader's restore path against a hand-made BillingClient that answers the
 * purchases query with fixed purchases and records acknowledgements. The test puts the fake into
 * the loader's private client field by reflection, calls restoreTransaction, and idles the main
 * looper. It then checks the queried type, the tokens that were acknowledged and the message ids
 * that were reported.
 */
package com.bravevan.myapplication.ui.setting

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.*
import com.bravevan.myapplication.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The one purchase path (the settings sheet's remove-ads and the subscribe sheet): what Play gives back as bought is acknowledged. */
@RunWith(AndroidJUnit4::class)
class BillingLoaderTest {
    /**
     * Builds a Purchase from JSON with an empty signature. Only the token, the state and the
     * acknowledged flag differ between calls.
     */
    private fun purchase(token: String, state: Int, acknowledged: Boolean) = Purchase(
        """{"productId":"news_reader_monthly","purchaseToken":"$token","purchaseState":$state,"acknowledged":$acknowledged}""", ""
    )

    @Test
    fun onlyABoughtPurchaseNotYetAcknowledgedIsAcknowledged() {
        // Trace: "new" (state 0, not acknowledged) is acknowledged. "kept" (state 0, already
        // acknowledged) is skipped. "pending" (state 4, not acknowledged) is skipped.
        val store = Store(listOf(purchase("new", 0, false), purchase("kept", 0, true), purchase("pending", 4, false)))
        val reports = mutableListOf<Int>()
        // The report callback records only the message id and ignores the second argument.
        val loader = BillingLoader("news_reader_monthly", ApplicationProvider.getApplicationContext(), BillingClient.SkuType.SUBS) { message, _ -> reports += message }
        // getDeclaredField throws NoSuchFieldException if the loader's field is no longer named
        // "client".
        BillingLoader::class.java.getDeclaredField("client").apply { isAccessible = true }.set(loader, store)
        loader.restoreTransaction(ApplicationProvider.getApplicationContext<Context>())
        // Any work the loader posts to the main looper runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BillingClient.SkuType.SUBS, store.queriedType)
        assertEquals(listOf("new"), store.acknowledged)
        // Exactly one report is expected: the restored message, given once and not once per
        // purchase.
        assertEquals(listOf(R.string.purchase_restored), reports)
    }

    /** Play as it answers a connected app that owns [purchases]. */
    private class Store(private val purchases: List<Purchase>) : BillingClient() {
        /**
         * Stays empty until a purchases query arrives, so the SUBS check proves the query used the
         * loader's type.
         */
        var queriedType = ""
        val acknowledged = mutableListOf<String>()
        override fun isReady() = true
        /**
         * Answers at once, on the caller's thread, with OK and every purchase.
         */
        override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) {
            queriedType = type
            listener.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases)
        }
        /**
         * Records the token without calling the listener back, so the test sees only which
         * purchases were acknowledged.
         */
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            acknowledged += params.purchaseToken
        }
        /**
         * Together with isReady, reports a live connection. startConnection throws, so the restore
         * path passes only if it uses the client without connecting again.
         */
        override fun getConnectionState() = ConnectionState.CONNECTED
        /**
         * Every remaining member throws "not used", so a call to any of them fails the test and
         * names the path taken.
         */
        override fun isFeatureSupported(feature: String) = error("not used")
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = error("not used")
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = error("not used")
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = error("not used")
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = error("not used")
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = error("not used")
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = error("not used")
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = error("not used")
        override fun endConnection() = error("not used")
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = error("not used")
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = error("not used")
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = error("not used")
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = error("not used")
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = error("not used")
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = error("not used")
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = error("not used")
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = error("not used")
        override fun startConnection(l: BillingClientStateListener) = error("not used")
    }
}
