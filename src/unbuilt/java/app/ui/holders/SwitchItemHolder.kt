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
        // The state is set before the listener is attached, so this assignment is not reported as
        // a user change.
        switchView.isChecked = item.checked
        switchView.setOnCheckedChangeListener(SwitchCheckedListener(this, item))
    }
}
