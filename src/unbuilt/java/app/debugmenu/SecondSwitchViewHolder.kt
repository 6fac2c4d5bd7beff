/*
 * Debug row that mirrors DebugFlags.secondSwitchEnabled in a switch on each bind. The state is set
 * before the new SecondToggleListener is attached, so loading the flag does not fire that
 * listener.
 */
package app.debugmenu

import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import app.debug.DebugFlags
import app.feed.FeedItem

class SecondSwitchViewHolder(
    val binding: com.google.android.gms.internal.measurement.C_2
) : BaseViewHolder(binding.a as ConstraintLayout) {

    override fun bind(debugItem: FeedItem) {
        with(binding) {
            (b as Switch).isChecked = DebugFlags.secondSwitchEnabled
            (b as Switch).setOnCheckedChangeListener(SecondToggleListener())
        }
    }
}
