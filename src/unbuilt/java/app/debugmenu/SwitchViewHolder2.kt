/*
 * Debug row whose toggle shows DebugFlags.debug on each bind and then gets a new
 * DebugToggleListener, attached only after the state is set.
 */
package app.debugmenu

import app.debug.DebugFlags
import app.feed.FeedItem
import app.ui.toggle.ToggleBinding

class SwitchViewHolder2(
    val binding: ToggleBinding
) : BaseViewHolder(binding.root) {

    override fun bind(debugItem: FeedItem) {
        binding.toggle.apply {
            isChecked = DebugFlags.debug
            setOnCheckedChangeListener(DebugToggleListener())
        }
    }
}
