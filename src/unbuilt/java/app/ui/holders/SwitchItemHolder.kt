package app.ui.holders

import databinding.SwitchRowBinding
import items.ListItem
import items.SwitchItem
import switches.SwitchChangeAction

/**
 * Binds a SwitchItem's title and checked state to the row's switch.
 */
class SwitchItemHolder(
    val binding: SwitchRowBinding,
    val changeAction: SwitchChangeAction,
) : ItemViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        val switchView = binding.switchView
        item as SwitchItem
        switchView.text = item.title
        // The previous bind's listener is removed and the state set before the new listener is
        // attached, so this assignment is not reported as a user change.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = item.checked
        switchView.setOnCheckedChangeListener(SwitchCheckedListener(this, item))
    }
}
