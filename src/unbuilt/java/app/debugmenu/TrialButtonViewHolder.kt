/*
 * Binds a row whose button gets a TrialClickListener with kind 0 and this holder as its target.
 * The holder also carries the openTrial action.
 */
package app.debugmenu

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.DebugItem
import callbacks.TrialAction
import trial.TrialBinding

class TrialButtonViewHolder(
    val binding: TrialBinding,
    val openTrial: TrialAction
) :
    BaseViewHolder(binding.root as ConstraintLayout) {

    override fun bind(debugItem: DebugItem) {
        (binding.button as AppCompatButton).setOnClickListener(
            TrialClickListener(this, 0)
        )
    }
}
