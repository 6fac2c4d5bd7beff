package com.bravevan.myapplication.ui.setting

import androidx.compose.runtime.Composable
import com.bravevan.myapplication.ui.navigation.ToolbarModes
import screens.SettingsScaffold

/**
 * Settings scaffold hosted by [SettingsFragment]; the done action closes the sheet.
 */
@Composable
fun SettingsScreenContent(fragment: SettingsFragment) {
    // Passes an empty list, zero and no-op handlers; only the fourth handler does anything,
    // closing the sheet.
    SettingsScaffold(
        emptyList(),
        0,
        {},
        {},
        { fragment.dismiss() },
        {},
        ToolbarModes.DONE,
        title = "Settings",
    )
}
