/*
 * Binds a debug-menu row whose root is binding.b and whose button gets a ChainedClickListener with
 * kind 0 and this holder as its target. The holder also carries the openCounter action.
 */
package app.debugmenu

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.debug.actions.ChainedAction
import app.feed.DebugItem
import com.google.android.gms.internal.ads.f1_2

class CounterButtonViewHolder(
    val binding: f1_2,
    val openCounter: ChainedAction
) :
    BaseViewHolder(binding.b as ConstraintLayout) {

    override fun bind(debugItem: DebugItem) {
        (binding.c as AppCompatButton).setOnClickListener(
            ChainedClickListener(this, 0)
        )
    }
}
