/*
 * Connects Compose focus and semantics changes to the platform autofill service for one
 * AndroidComposeView. When focus leaves a fillable node, the exit is reported at once. When focus
 * enters one, the node's bounds are requested first, and the entry is reported from a callback
 * once they arrive. Semantics changes report visibility or text-value updates and keep the set of
 * node ids that carry an autofill action up to date. Construction marks the view important for
 * autofill and requires it to have an autofill id.
 */
package app.autofill

import android.graphics.Rect
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import collections.IdSet
import focus.FocusChangeCallback
import focus.FocusedElement
import layoutinfo.BoundsTracker
import nodes.NodeLookup
import semantics.ActionKeys
import semantics.SemanticsChangeListener
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsLookup
import semantics.SemanticsTree

class AutofillDelegate(
    val manager: AutofillBridge,
    val adapter: SemanticsTree,
    val layout: AndroidComposeView,
    val layoutBounds: BoundsTracker,
    val layoutName: String,
) : ComposeAutofill(), SemanticsChangeListener, FocusChangeCallback {

    var active: Boolean = false
    /**
     * AutofillRequestCallback overwrites this shared rectangle on each request, so it only ever
     * holds the latest bounds.
     */
    val visibleBounds = Rect()
    val layoutId: AutofillId
    /**
     * Ids of nodes whose semantics hold an autofill action; an id is added or removed only when
     * that action appears or disappears.
     */
    val container = IdSet(null)

    init {
        layout.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        // Construction fails with an illegal-state error if the view has no autofill id yet.
        layoutId = layout.autofillId ?: throw Errors.illegalState("Required value was null.")
    }

    /**
     * Tells the platform when focus leaves a fillable node and asks for the bounds of a
     * newly focused fillable node.
     *
     * @param previousFocus the element losing focus.
     * @param newFocus the node receiving focus.
     */
    override fun onFocusChanged(previousFocus: FocusedElement?, newFocus: FocusTargetNode?) {

        if (previousFocus != null) {
            val previousNode = NodeLookup.findLayoutNode(previousFocus)

            if (previousNode != null) {
                val previousConfig = previousNode.g()
                // A node counts as fillable only when its semantics hold the fill-text action.
                // Nodes without a semantics config are skipped.
                if (previousConfig != null && previousConfig.entries.containsKey(ActionKeys.FILL_TEXT)) {
                    val id = previousNode.b_4
                    manager.autofillManager.notifyViewExited(layout, id)
                }
            }
        }

        if (newFocus != null) {
            val node = NodeLookup.findLayoutNode(newFocus)
            if (node != null) {
                val config = node.g()
                if (config != null && config.entries.containsKey(ActionKeys.FILL_TEXT)) {
                    val id = node.b_4

                    // The entry is not reported here. ViewEnteredCallback reports it once the
                    // tracker supplies the node's bounds, so the bounds request always comes
                    // before notifyViewEntered.
                    layoutBounds.requests.request(id, ViewEnteredCallback(this, id))
                }
            }
        }
    }

    /**
     * Reports text and visibility changes of a node to the platform and tracks which nodes
     * carry an autofill action.
     *
     * @param node the node whose semantics changed.
     * @param oldConfig the node's previous semantics, if any.
     */
    override fun onSemanticsChanged(node: LayoutNode, oldConfig: SemanticsConfig?) {
        val newConfig = node.g()
        val id = node.b_4

        val oldString: String? = oldConfig?.let { SemanticsLookup.getOrNull(it, SemanticsKeys.TEXT) }?.text
        val newString: String? = newConfig?.let { SemanticsLookup.getOrNull(it, SemanticsKeys.TEXT) }?.text

        // Reference inequality is used, so equal text held in different string objects still gets
        // past this check. If both are null, nothing is reported.
        if (oldString !== newString) {

            val autofillManager = manager
            val view: View = layout

            when {
                // A text that goes from absent to present is reported as the node becoming
                // visible; the branch below reports it becoming invisible.
                oldString == null -> {
                    autofillManager.notifyVisibilityChanged(view, id, true)
                }
                newString == null -> {
                    autofillManager.notifyVisibilityChanged(view, id, false)
                }
                // newConfig cannot be null here, because newString is non-null only when newConfig
                // exists. Data types other than text report nothing.
                SemanticsLookup.getOrNull(newConfig!!, SemanticsKeys.DATA_TYPE) == DataType.Text -> {

                    autofillManager.autofillManager.notifyValueChanged(
                        view, id, AutofillValue.forText(newString.toString())
                    )
                }
            }
        }

        val hadAutofillAction = oldConfig?.let { it.entries.containsKey(SemanticsKeys.AUTOFILL_ACTION) } ?: false
        val hasAutofillAction = newConfig?.let { it.entries.containsKey(SemanticsKeys.AUTOFILL_ACTION) } ?: false

        // For example, an action going from absent to present adds the id, and present to absent
        // removes it. Repeated updates that keep the action present leave the set unchanged.
        if (hadAutofillAction != hasAutofillAction) {

            when {
                hasAutofillAction -> container.add(id)
                else -> container.remove(id)
            }
        }
    }
}
