/*
 * A bottom sheet listing subscriptions built from two parallel string arrays, ids and titles, and
 * drawn by SubscribeScreenContent, which calls back onSubscriptionSelected. A choice starts a Play
 * Billing purchase of the subscription type. A completed purchase closes the sheet; any other
 * outcome writes the store's debug message into storeMessage, which the sheet shows under the
 * list. Cancelling the sheet broadcasts a close-article event on the notifications bus.
 */
package com.bravevan.myapplication.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.setting.BillingLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import subscription.SubscriptionItem

/** The subscribe sheet (action_global_subscribe_dialog_fragment): the subscriptions on offer, bought through Play Billing. */
class SubscribeFragment : BottomSheetDialogFragment() {
    private val notificationsBus: NotificationsBus by inject()
    /**
     * Compose state, so setting it in showStoreError redraws the sheet with the message; null
     * shows nothing.
     */
    private val storeMessage = mutableStateOf<String?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val ids = resources.getStringArray(R.array.subscription_ids)
            // Titles are paired with ids by index, and the titles array sets the count: an ids
            // array shorter than it throws ArrayIndexOutOfBoundsException, and extra ids are
            // ignored.
            val subscriptions = resources.getStringArray(R.array.subscription_titles).mapIndexed { i, title -> SubscriptionItem(ids[i], title) }
            setContent {
                MaterialTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.subscribe_title), style = MaterialTheme.typography.titleLarge)
                        SubscribeScreenContent(subscriptions, this@SubscribeFragment)
                        storeMessage.value?.let { Text(it) }
                    }
                }
            }
        }

    /** Buys the subscription through Play Billing (BillingLoader); the store's refusal is shown on the sheet. */
    fun onSubscriptionSelected(item: SubscriptionItem) {
        // BillingLoader reports on the main thread. For a purchase, purchase_done is the only
        // success message, so the unavailable and not-done outcomes both reach showStoreError.
        BillingLoader(item.id, requireActivity(), BillingClient.SkuType.SUBS) { message, result ->
            if (message == R.string.purchase_done) dismiss() else showStoreError(result)
        }.purchase(requireActivity())
    }

    private fun showStoreError(result: BillingResult) {
        storeMessage.value = getString(R.string.subscribe_store_error, result.debugMessage)
    }

    /** Declining the paywall leaves the article behind it too (Navigator.closeArticle). */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notificationsBus.broadcast(AdvanceEvent.CloseArticleEvent)
    }
}
