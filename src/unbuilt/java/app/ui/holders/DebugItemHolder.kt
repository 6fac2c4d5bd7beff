/*
 * A row holder that ignores the bound item and only makes the root clickable through a
 * PlayerClickListener given this holder and 1.
 */
package app.ui.holders

import androidx.constraintlayout.widget.ConstraintLayout
import clickrow.ClickRowBinding
import app.debug.actions.PermissionCallback
import items.ListItem
import app.debugmenu.PlayerClickListener

class DebugItemHolder(val binding: ClickRowBinding, val openDebug: PermissionCallback) : ItemViewHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.root as ConstraintLayout).setOnClickListener(PlayerClickListener(this, 1))
    }
}
