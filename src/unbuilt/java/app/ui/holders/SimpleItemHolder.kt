/*
 * A row holder whose bind ignores the item and only sets a SettingsClickListener, built with this
 * holder and 1, on the root layout.
 */
package app.ui.holders

import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import listeners.SettingsClickListener
import app.hilt.SettingsFragmentAction
import simplerow.SimpleRowBinding

class SimpleItemHolder(val binding: SimpleRowBinding, val changeAction: SettingsFragmentAction) : ItemViewHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.root as ConstraintLayout).setOnClickListener(SettingsClickListener(this, 1))
    }
}
