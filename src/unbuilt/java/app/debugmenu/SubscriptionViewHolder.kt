/*
 * Binds a row whose button gets a SubscriptionClickListener with this holder as its target. The
 * holder also keeps the openSubscriptionView action as a field.
 */
package app.debugmenu

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.debug.actions.InterestAction
import app.feed.DebugItem
import rule.RuleBindingView

class SubscriptionViewHolder(
    val binding: RuleBindingView,
    val openSubscriptionView: InterestAction
) :
    BaseViewHolder(binding.root as ConstraintLayout) {

    override fun bind(debugItem: DebugItem) {
        (binding.button as AppCompatButton).setOnClickListener(
            SubscriptionClickListener(this)
        )
    }
}
