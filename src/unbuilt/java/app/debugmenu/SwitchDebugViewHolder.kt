/*
 * Debug row with a button and two switches backed by preferences. Each bind loads
 * AD_INSPECTOR_DEBUG and NIMBUS_DEBUG into the switches and then attaches toggle listeners that
 * hold this holder.
 */
package app.debugmenu

import app.debug.actions.PermissionCallback
import app.debug.buttons.ButtonClickHandler
import app.feed.FeedItem
import app.prefs.PrefsStore
import app.ui.newstory.HttpRequestJsonWriter

class SwitchDebugViewHolder(
    val binding: HttpRequestJsonWriter,
    val prefs: PrefsStore,
    val openDebugItem: PermissionCallback
) : BaseViewHolder(binding.root) {

    override fun bind(debugItem: FeedItem) {
        with(binding) {
            debugButton.setOnClickListener(
                ButtonClickHandler(
                    this@SwitchDebugViewHolder,
                    1
                )
            )

            // An unset key shows as on here, while the nimbus switch below shows an unset key as
            // off.
            adInspectorSwitch.isChecked = prefs.preferences.getBoolean(
                "AD_INSPECTOR_DEBUG",
                true
            )
            // Listeners are attached after isChecked is set, so loading the stored value does not
            // reach these new listeners.
            adInspectorSwitch.setOnCheckedChangeListener(
                AdInspectorToggleListener(
                    this@SwitchDebugViewHolder
                )
            )

            nimbusSwitch.isChecked = prefs.preferences.getBoolean(
                "NIMBUS_DEBUG",
                false
            )
            nimbusSwitch.setOnCheckedChangeListener(
                NimbusToggleListener(
                    this@SwitchDebugViewHolder
                )
            )
        }
    }
}
