/*
 * Shows a read-only dropdown with the saved home feed choice and lets the user pick another. The
 * expanded flag is created here and shared with the trailing icon, the menu and each row's save
 * action, which resets it after saving. The current value is read from the HOME_FEED int on every
 * recomposition of the box content. Because flipping expanded recomposes that content, the text
 * shows the new choice after a save.
 */
package app.ui.homefeed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bravevan.domain.analytics.utils.HomeFeedPreference
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.prefs.Prefs

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeFeedPreferenceSection(prefs: Prefs, analytics: Analytics) {
    val preferences = HomeFeedPreference.entries.toTypedArray()
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
    ) {
        // The saved value is an index into HomeFeedPreference.entries
        val selectedIndex = prefs.preferences.getInt("HOME_FEED", 0)
        // The stored int indexes the array directly, so it must stay within the entries' range;
        // the default 0 shows the first entry.
        val displayText = preferences[selectedIndex].displayText
        TextField(
            value = displayText,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(),
            readOnly = true,
            label = title,
            trailingIcon = { TrailingIconContent(expanded) },
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // The rows receive the same expanded state, so picking one closes this menu.
            PreferenceMenuContent(analytics, prefs, expanded, preferences)
        }
    }
}
