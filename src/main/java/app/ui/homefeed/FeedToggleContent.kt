/*
 * Shows the fixed title text for the home feed preference dropdown.
 */
package app.ui.homefeed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun HomeFeedPreferenceTitle() {
    Text(text = "Home Feed Preference")
}
