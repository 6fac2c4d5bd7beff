/*
 * Builds the main screen's toolbar in Compose from the activity's state: the view model's title,
 * or the app name when it is null, a small spinner while loading is set, the current screen's own
 * menu items as text buttons, and an overflow menu. The overflow lists fixed routes: some emit
 * Unit on one of the view model's event streams for an observer elsewhere to act on, and others
 * call the activity directly. Each recomposition rereads the activity's state values, so a change
 * to them redraws the bar.
 */
package com.bravevan.myapplication.ui.navigation

import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravevan.myapplication.R

/** The main screen's toolbar: the page title, a busy indicator while pages load, and the menu of routes. */
@Composable
fun NavToolbarContent(activity: NavActivity) {
    Surface(color = colorResource(R.color.colorPrimary), contentColor = Color.White) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                activity.viewModel.titleState.value ?: stringResource(R.string.app_name),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f).padding(vertical = 16.dp)
            )
            // The title's weight of 1 gives it only the space left after the other children, so
            // when the spinner appears the title narrows and the menu stays in place.
            if (activity.loadingState.value) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            // The screen's own items (a story's Share and Profile); a tap goes to its handler.
            activity.screenMenuState.value.forEach { item ->
                TextButton({ activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item) }) { Text(item.title.toString(), color = Color.White) }
            }
            NavMenu(activity)
        }
    }
}

@Composable
private fun NavMenu(activity: NavActivity) {
    // Whether the dropdown is open; remember keeps it across recompositions, it starts closed, and
    // each item click closes it before running its route.
    var open by remember { mutableStateOf(false) }
    val events = activity.viewModel
    // Pairs of a label string resource and an action, in menu order; the list is rebuilt on each
    // recomposition.
    val routes = listOf(
        R.string.menu_archive to { events.archiveEvents.emit(Unit) },
        R.string.menu_bookmarks to { events.bookmarkEvents.emit(Unit) },
        R.string.menu_downloads to { events.downloadEvents.emit(Unit) },
        R.string.menu_account to { events.accountEvents.emit(Unit) },
        R.string.menu_notifications to { activity.openNotifications() },
        R.string.menu_help to { events.helpEvents.emit(Unit) },
        R.string.menu_help_screen to { activity.openHelpScreen() },
        R.string.menu_contact_us to { activity.openContactUs() },
        R.string.menu_support to { activity.openSupport() },
        R.string.menu_privacy to { events.privacyEvents.emit(Unit) },
        R.string.menu_settings to { events.settingsEvents.emit(Unit) }
    )
    Box {
        IconButton(onClick = { open = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.menu))
        }
        // Tapping outside or pressing back closes the menu without running any route.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            routes.forEach { (label, route) ->
                DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { open = false; route() })
            }
        }
    }
}
