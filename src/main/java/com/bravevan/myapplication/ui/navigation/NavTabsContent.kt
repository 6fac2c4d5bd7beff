/*
 * Draws the main screen's scrollable section tabs from the activity's tab list, leaving out
 * separators; the view model's selected index picks the highlighted tab, and a tap hands that item
 * to the category view model.
 */
package com.bravevan.myapplication.ui.navigation

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bravevan.data.restructure.ui.nav.NavSeparator

/** The section tabs: one per page the news service lists; a tap opens that section. */
@Composable
fun NavTabsContent(activity: NavActivity) {
    val tabs = activity.tabsState.value.filter { it !is NavSeparator }
    // With no tabs nothing is drawn, which also keeps coerceIn below from getting the range 0 to
    // -1, which throws.
    if (tabs.isEmpty()) return
    // Clamped so that a stale index, say 5 after the list shrinks to 3 tabs, highlights the last
    // tab (2).
    val selected = activity.viewModel.selectedTab.intValue.coerceIn(0, tabs.lastIndex)
    ScrollableTabRow(selectedTabIndex = selected, edgePadding = 8.dp) {
        tabs.forEachIndexed { index, item ->
            Tab(
                selected = index == selected,
                onClick = { activity.categoryViewModel.whenCategoryClicked(item) },
                text = { Text(item.title) }
            )
        }
    }
}
