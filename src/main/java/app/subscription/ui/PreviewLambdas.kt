package app.subscription.ui

import P.N_2
import androidx.compose.runtime.a_2
import j0.o1_2

object PreviewLambdas {
    val TrialPreview = w0.b(
        -25299636,
        false,
        object : Function3<Any, Any, Any, Any> {
            override fun invoke(p1: Any, p2: Any, p3: Any): Any {
                val buttonScope = (p1 as N_2)
                val composer = (p2 as a_2)
                val changed = (p3 as Number).toInt()
                // Bits 0x11 equal to 16 means no argument changed, so the body is skipped when the
                // composer allows it.
                if ((changed and 0x11) == 16 && composer.u()) {
                    composer.x()
                } else {
                    // The 6 passed in marks the text argument as static, so it is never compared
                    // again.
                    o1_2.b("Preview in Trial view", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return Unit
            }
        }
    )
    val SubscriberPreview = w0.b(
        1735810851,
        false,
        object : Function3<Any, Any, Any, Any> {
            override fun invoke(p1: Any, p2: Any, p3: Any): Any {
                val buttonScope = (p1 as N_2)
                val composer = (p2 as a_2)
                val changed = (p3 as Number).toInt()
                // Same skip rule as the trial preview: nothing changed and the composer allows
                // skipping.
                if ((changed and 0x11) == 16 && composer.u()) {
                    composer.x()
                } else {
                    o1_2.b("Preview in Subscribe view", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return Unit
            }
        }
    )
}
