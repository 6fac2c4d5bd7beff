package app.subscription.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.payment.model.SubscriptionItem

@Composable
fun SubscriptionItemList(
    items: List<SubscriptionItem>,
    onSubscriberPreviewClick: (SubscriptionItem) -> Unit,
    onTrialPreviewClick: (SubscriptionItem) -> Unit
) {
    // The content is rebuilt when the items or either callback change; caching it keeps the lazy
    // list from getting a new content lambda on each recomposition.
    val lazyListContent: (LazyListScope) -> Unit = remember(items, onSubscriberPreviewClick, onTrialPreviewClick) {
        LazyListContent(items, onSubscriberPreviewClick, onTrialPreviewClick)
    }
    LazyColumn(content = lazyListContent)
}
