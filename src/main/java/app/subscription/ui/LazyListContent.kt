package app.subscription.ui

import R.G_2
import R.d_2
import androidx.compose.runtime.a_2
import app.payment.model.SubscriptionItem

class LazyListContent(
    val items: List<SubscriptionItem>,
    val onSubscriberPreviewClick: Function1<in SubscriptionItem, Unit>,
    val onTrialPreviewClick: Function1<in SubscriptionItem, Unit>,
) : Function1<G_2, Unit> {
    override fun invoke(scope: G_2) {
        val capturedItems = items
        // The size is read once from the captured list, so the indices below stay within that
        // snapshot.
        val count = capturedItems.size
        scope.b(
            count,
            { index: Int -> ItemKeyLambda.invoke(capturedItems[index]) },
            w0.b(
                -632812321,
                true,
                { itemScope: d_2, index: Int, composer: a_2, changed: Int ->
                    var itemsIndexedChanged = changed
                    var finalBits = changed
                    // If the caller gave no stability bits for the scope, they are computed here:
                    // 4 if it changed, 2 if not.
                    if ((changed and 6) == 0) {
                        itemsIndexedChanged = (if (composer.K(itemScope)) 4 else 2) or changed
                        finalBits = itemsIndexedChanged
                    }
                    // Same for the index: 32 if it changed, 16 if not.
                    if ((changed and 0x30) == 0) {
                        itemsIndexedChanged = finalBits or (if (composer.h(index)) 32 else 16)
                        finalBits = itemsIndexedChanged
                    }
                    // 147 masked to 146 means both params are known unchanged; only then may the
                    // item be skipped.
                    if (composer.C(itemsIndexedChanged and 1, (itemsIndexedChanged and 147) != 146)) {
                        val item = capturedItems[index]
                        composer.L(-128548874)
                        composer.L(-1112524680)
                        val subOnSubscriber = onSubscriberPreviewClick
                        // The click lambda is rebuilt when the callback or the item changes, so a
                        // reused slot never fires for a stale item.
                        val subscriberInvalid = composer.K(subOnSubscriber) or composer.l(item)
                        var rememberedSubscriber = composer.f()
                        // The sentinel marks an empty slot on first composition.
                        if (subscriberInvalid || rememberedSubscriber === a_2.a_3.a) {
                            rememberedSubscriber = { subOnSubscriber.invoke(item) }
                            composer.E(rememberedSubscriber)
                        }
                        val subscribeLambda = rememberedSubscriber as Function0<Unit>
                        composer.D()
                        composer.L(-1112522637)
                        val subOnTrial = onTrialPreviewClick
                        val trialInvalid = composer.K(subOnTrial) or composer.l(item)
                        var rememberedTrial = composer.f()
                        if (trialInvalid || rememberedTrial === a_2.a_3.a) {
                            rememberedTrial = { subOnTrial.invoke(item) }
                            composer.E(rememberedTrial)
                        }
                        val trialLambda = rememberedTrial as Function0<Unit>
                        composer.D()
                        SubscriptionItemCard(item, subscribeLambda, trialLambda, composer, 0)
                        composer.D()
                    } else {
                        composer.x()
                    }
                    Unit
                }
            )
        )
        return Unit
    }
}
