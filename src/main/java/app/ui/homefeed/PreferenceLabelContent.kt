/*
 * Shows one home feed option as a menu row, using its displayText.
 */
package app.ui.homefeed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.bravevan.domain.analytics.utils.HomeFeedPreference

@Composable
fun PreferenceLabel(option: HomeFeedPreference) {
    Text(text = option.displayText)
}
