/*
 * Binds a full-row button that passes the bound DebugItem to the openDebugItem click handler.
 */
package app.debugmenu

import androidx.appcompat.widget.AppCompatButton
import app.debug.actions.ClickListener
import app.feed.DebugItem
import listitem.ListItemBinding

class DebugButtonViewHolder(
    val binding: ListItemBinding,
    val openDebugItem: ClickListener
) : BaseViewHolder(binding.root as AppCompatButton) {

    override fun bind(debugItem: DebugItem) {
       (binding.button as AppCompatButton).setOnClickListener {
            // The lambda captures the item from this bind call, so a rebind replaces the listener
            // with one for the new item.
            openDebugItem(debugItem)
        }
    }
}
