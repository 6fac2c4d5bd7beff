/*
 * Builds one dropdown row per preference, in array order, and each row saves its own index when
 * clicked.
 */
package app.ui.homefeed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.bravevan.domain.analytics.utils.HomeFeedPreference
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.prefs.Prefs

@Composable
fun ColumnScope.PreferenceMenuContent(
    analytics: Analytics,
    prefs: Prefs,
    expanded: MutableState<Boolean>,
    preferences: Array<HomeFeedPreference>,
) {
    preferences.forEachIndexed { index, preference ->
        DropdownMenuItem(
            text = { PreferenceLabel(preference) },
            onClick = remember(analytics, preferences, index, prefs) {
                PreferenceSaveAction(analytics, preferences, index, prefs, expanded)
            },
        )
    }
}
