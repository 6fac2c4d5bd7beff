/*
 * Completes a focus entry for autofill: it builds a new rectangle from four edges and tells the
 * platform autofill service that the node with the stored id was entered within it.
 */
package app.autofill

import android.graphics.Rect
import kotlin.jvm.internal.Lambda

class ViewEnteredCallback(val owner: AutofillDelegate, val viewId: Int) :
    Lambda<Unit>(4),
    Function4<Int, Int, Int, Int, Unit> {

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        with(owner) {
            val bounds = Rect(left, top, right, bottom)
            manager.autofillManager.notifyViewEntered(layout, viewId, bounds)
        }
    }
}
