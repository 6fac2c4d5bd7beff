/*
 * Binds a help row whose title always shows one fixed string resource, whatever the item. Taps on
 * the root go to a HelpClickListener given this holder and 2.
 */
package app.ui.holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import buttonrow.ButtonBinding
import clicklisteners.HelpClickListener
import app.ui.callbacks.DispatchAction
import items.ListItem

class HelpItemHolder(val binding: ButtonBinding, val open: DispatchAction) : ItemViewHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        val title = binding.title as TextView
        val root: View = binding.root as ConstraintLayout
        // The text is resolved through the root's Context, so it follows that context's
        // configuration.
        title.text = root.context.getString(2132017648)
        root.setOnClickListener(HelpClickListener(this, 2))
    }
}
