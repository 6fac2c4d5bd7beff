/*
 * Takes a node's bounds as four edges, stores them in the owning delegate's shared rectangle, and
 * asks the platform autofill service to start autofill for that node within those bounds.
 */
package app.autofill

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.internal.Lambda

class AutofillRequestCallback(val owner: AutofillDelegate, val node: LayoutNode) :
    Lambda<Unit>(4),
    Function4<Int, Int, Int, Int, Unit> {

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        with (owner) {
            visibleBounds.set(left, top, right, bottom)
            val id = node.b_4
            manager.autofillManager.requestAutofill(layout, id, visibleBounds)
        }
    }
}
