/*
 * Fills a lazy list with one subscription card per item, binding each card's two buttons to the
 * shared callbacks with that item.
 */
package app.subscription.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.payment.model.SubscriptionItem

class LazyListContent(
    val items: List<SubscriptionItem>,
    val onSubscriberPreviewClick: (SubscriptionItem) -> Unit,
    val onTrialPreviewClick: (SubscriptionItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val capturedItems = items
        val count = capturedItems.size
        scope.items(
            count,
            { index: Int -> ItemKeyLambda.invoke(capturedItems[index]) ?: index }
        ) { index: Int ->
            val item = capturedItems[index]
            val subOnSubscriber = onSubscriberPreviewClick
            // Keyed on callback and item, so a card gets a new click lambda only when one of them
            // changes.
            val subscribeLambda = remember(subOnSubscriber, item) { { subOnSubscriber.invoke(item) } }
            val subOnTrial = onTrialPreviewClick
            val trialLambda = remember(subOnTrial, item) { { subOnTrial.invoke(item) } }
            SubscriptionItemCard(item, subscribeLambda, trialLambda)
        }
    }
}
