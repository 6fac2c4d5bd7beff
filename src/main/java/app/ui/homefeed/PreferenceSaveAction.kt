/*
 * Acts as the click handler for one dropdown row. It reports the chosen option's analyticsValue to
 * every tracker, stores the row's index under HOME_FEED, then closes the menu.
 */
package app.ui.homefeed

import androidx.compose.runtime.MutableState
import com.bravevan.domain.analytics.utils.HomeFeedPreference
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.prefs.Prefs

class PreferenceSaveAction(
    private val analytics: Analytics,
    private val options: Array<HomeFeedPreference>,
    private val selectedIndex: Int,
    private val prefsHolder: Prefs,
    private val dismissState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // selectedIndex must be valid for options.
        val value = options[selectedIndex].analyticsValue
        for (tracker in analytics.trackers) {
            tracker.logHomeFeedPreference(value)
        }
        val editor = prefsHolder.preferences.edit()
        editor.putInt("HOME_FEED", selectedIndex)
        editor.apply()
        dismissState.value = false
    }
}
