package com.bravevan.myapplication.ui.setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bravevan.myapplication.ui.navigation.ToolbarModes
import screens.SettingsScaffold

/**
 * Settings scaffold hosted by [SettingsFragment]; the done action closes the sheet.
 */
@Composable
fun SettingsScreenContent(fragment: SettingsFragment) {
    // The rows are the view model's actions, a tap sends the row's event; Done closes the sheet.
    val actions = fragment.viewModel.actions
    SettingsScaffold(
        actions.map { stringResource(it.first) },
        0,
        { actions[it].second.value = Unit },
        {},
        { fragment.dismiss() },
        {},
        ToolbarModes.DONE,
        title = "Settings",
    )
}
