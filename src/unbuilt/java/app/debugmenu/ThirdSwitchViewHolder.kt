/*
 * Debug row whose toggle reflects DebugFlags.thirdSwitchEnabled on each bind, with
 * ThirdToggleListener attached only after the state is set.
 */
package app.debugmenu

import app.debug.DebugFlags
import app.feed.FeedItem
import app.ui.switches.SwitchBinding

class ThirdSwitchViewHolder(val binding: SwitchBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(debugItem: FeedItem) {
        with(binding) {
            toggle.isChecked = DebugFlags.thirdSwitchEnabled
            toggle.setOnCheckedChangeListener(ThirdToggleListener())
        }
    }
}
