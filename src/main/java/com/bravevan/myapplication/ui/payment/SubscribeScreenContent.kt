package com.bravevan.myapplication.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import subscription.SubscriptionItem
import subscription.SubscriptionList

/**
 * Subscription list shown by [SubscribeFragment]; item clicks are handed back to the fragment.
 */
@Composable
internal fun SubscribeScreenContent(
    subscriptions: List<SubscriptionItem>,
    fragment: SubscribeFragment
) {
    // Keyed on the fragment so recompositions reuse the same lambda, and a new one is built only
    // when a different fragment is passed.
    val callback: (SubscriptionItem) -> Unit = remember(fragment) {
        { item -> fragment.onSubscriptionSelected(item) }
    }

    SubscriptionList(subscriptions, callback)
}
