/*
 * Mirrors the global DebugSettings.enabled flag in a switch and writes every toggle back to it.
 */
package app.debugmenu

import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.DebugItem
import com.google.android.gms.internal.ads.fg_2
import common.DebugSettings

class SwitchViewHolder(
    val binding: fg_2,
) :
    BaseViewHolder(binding.b as ConstraintLayout) {

    override fun bind(debugItem: DebugItem) {
        with(binding) {
            (c as Switch).isChecked = DebugSettings.enabled
            (c as Switch).setOnCheckedChangeListener {_, isChecked ->
                DebugSettings.enabled = isChecked
            }
        }
    }
}
