package app.subscription.ui

import R.G_2
import R.c_2
import androidx.compose.runtime.a_2
import app.payment.model.SubscriptionItem

fun SubscriptionItemList(
    items: List<SubscriptionItem>,
    onSubscriberPreviewClick: Function1<in SubscriptionItem, Unit>,
    onTrialPreviewClick: Function1<in SubscriptionItem, Unit>,
    composer: a_2,
    changed: Int
) {
    val restartComposer = composer.r(-835918516)
    val dirty = changed or
        (if (restartComposer.l(items)) 4 else 2) or
        (if (restartComposer.l(onSubscriberPreviewClick)) 32 else 16) or
        (if (restartComposer.l(onTrialPreviewClick)) 256 else 128)
    // Skip only when the items and both callbacks are unchanged.
    if ((dirty and 0x93) == 146 && restartComposer.u()) {
        restartComposer.x()
    } else {
        restartComposer.L(2021075021)
        // The content is rebuilt when the items change by equality, or when either callback's
        // dirty bits show a change (32 and 256).
        val invalid = restartComposer.l(items) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var content = restartComposer.f()
        if (invalid || content === a_2.a_3.a) {
            // Caching the content keeps the lazy list from getting a new content lambda on each
            // recomposition.
            content = LazyListContent(items, onSubscriberPreviewClick, onTrialPreviewClick)
            restartComposer.E(content)
        }
        val lazyListContent = content as Function1<G_2, Unit>
        restartComposer.T(false)
        c_2.a(0, 511, null, null, null, null, null, null, null, restartComposer, lazyListContent, false)
    }
    val endRestartGroup = restartComposer.V()
    if (endRestartGroup != null) {
        // The restart lambda receives the caller's changed bits so that the skip logic runs again
        // on its own.
        endRestartGroup.d = SubscriptionItemListRecompose(items, onSubscriberPreviewClick, onTrialPreviewClick, changed)
    }
}
