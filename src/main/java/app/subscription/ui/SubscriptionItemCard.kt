package app.subscription.ui

import Gf.w_2
import I0.X_2
import androidx.compose.runtime.a_2
import app.payment.model.SubscriptionItem
import j0.o1_2
import n0.W0_2

fun SubscriptionItemCard(
    item: SubscriptionItem,
    onSubscriberPreviewClick: Function0<Unit>,
    onTrialPreviewClick: Function0<Unit>,
    composer: a_2,
    changed: Int
) {
    val restartComposer = composer.r(61754057)
    // The dirty bits pack 2 bits per argument: item at 4/2, first callback at 32/16, second at
    // 256/128.
    val dirty = changed or
        (if (restartComposer.l(item)) 4 else 2) or
        (if (restartComposer.l(onSubscriberPreviewClick)) 32 else 16) or
        (if (restartComposer.l(onTrialPreviewClick)) 256 else 128)
    // 0x93 masked to 146 means all three are unchanged, so the whole card may be skipped.
    if ((dirty and 0x93) == 146 && restartComposer.u()) {
        restartComposer.x()
    } else {
        val modifier = B0.j_2.a_2.a
        val fillWidth = androidx.compose.foundation.layout.f_2.a
        val spacing = 8f
        val columnModifier = androidx.compose.foundation.layout.e_2.e(fillWidth, spacing)
        val measurePolicy = P.i_2.a(P.b.b_4, B0.d_2.a_2.m, restartComposer, 0)
        val compoundKeyHash = restartComposer.P
        val localMap = restartComposer.P()
        val materializedModifier = B0.i_2.c(columnModifier, restartComposer)
        val nodeFactory = a1.e_2.a_2.b_4
        restartComposer.t()
        // On insert a new layout node is created; otherwise the existing one is reused.
        if (restartComposer.O) {
            restartComposer.y(nodeFactory)
        } else {
            restartComposer.B()
        }
        W0_2.a(restartComposer, measurePolicy, a1.e_2.a_2.e)
        W0_2.a(restartComposer, localMap, a1.e_2.a_2.d_4)
        val setKeyHash = a1.e_2.a_2.f
        // The key hash is written only on insert or when the stored value differs.
        if (restartComposer.O || restartComposer.f() != compoundKeyHash) {
            w_2.d(compoundKeyHash, restartComposer, compoundKeyHash, setKeyHash)
        }
        W0_2.a(restartComposer, materializedModifier, a1.e_2.a_2.c_4)
        E.a_2.i(androidx.compose.foundation.layout.f_2.b(modifier, spacing), restartComposer)
        o1_2.b("ID: " + item.id, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        o1_2.b("Name: " + item.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        o1_2.b("Description: " + item.description, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        o1_2.b("Title: " + item.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        o1_2.b("Period: " + item.period, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        o1_2.b("Price: " + item.price, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        o1_2.b("Original Cross: " + item.originalCross, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        o1_2.b("OriginalToCrossMonthly: " + item.originalToCrossMonthly, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        o1_2.b(item.summary, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
        // The offer loop is its own group so that a changing number of offers keeps the later
        // slots aligned.
        restartComposer.L(-256871153)
        var offerIndex = 0
        for (next in item.subOffers) {
            val nextIndex = offerIndex + 1
            // The index shown starts at 0, for example "subOffer 0 …" for the first offer.
            o1_2.b("subOffer " + offerIndex + " " + next, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 0, 0, 131070)
            offerIndex = nextIndex
        }
        restartComposer.T(false)
        val buttonWidth = androidx.compose.foundation.layout.f_2.a
        val buttonHeight = 48f
        j0.m.a(onSubscriberPreviewClick, F0.g_2.e(
            androidx.compose.foundation.layout.f_2.b(buttonWidth, buttonHeight),
            X.f_2.a(spacing)
        ), false, null, null, null, null, PreviewLambdas.SubscriberPreview, restartComposer, ((dirty shr 3) and 0xe) or 0x30000000, 508)
        E.a_2.i(androidx.compose.foundation.layout.f_2.b(modifier, spacing), restartComposer)
        j0.m.a(onTrialPreviewClick, F0.g_2.e(
            androidx.compose.foundation.layout.f_2.b(buttonWidth, buttonHeight),
            X.f_2.a(spacing)
        ), false, null, null, null, null, PreviewLambdas.TrialPreview, restartComposer, ((dirty shr 6) and 0xe) or 0x30000000, 508)
        E.a_2.i(androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.a_2.a(modifier, X_2.d, androidx.compose.ui.graphics.f_2.a), 20f), restartComposer)
        restartComposer.T(true)
    }
    val endRestartGroup = restartComposer.V()
    if (endRestartGroup != null) {
        // Recomposition restarts with the original changed flags, not the computed dirty bits.
        endRestartGroup.d = SubscriptionItemCardRecompose(item, onSubscriberPreviewClick, onTrialPreviewClick, changed, 0)
    }
}
