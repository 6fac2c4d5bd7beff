/*
 * Binds a button row that calls the openDebugItem action with no arguments on click, ignoring
 * which DebugItem was bound.
 */
package app.debugmenu

import androidx.appcompat.widget.AppCompatButton
import app.debug.actions.ConfigAction
import app.feed.DebugItem
import buttons.ButtonsBinding

class OpenDebugButtonViewHolder(
    val binding: ButtonsBinding,
    val openDebugItem: ConfigAction
) :
    BaseViewHolder(binding.root as AppCompatButton) {

    override fun bind(debugItem: DebugItem) {
        (binding.button as AppCompatButton).setOnClickListener {
            openDebugItem()
        }
    }
}
