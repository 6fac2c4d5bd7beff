/*
 * Runs on each destination change. For a destination with a categoryId argument, it marks the
 * matching tab selected and tells the view model that tab's index.
 */
package app.navigation.handlers

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.bravevan.data.restructure.ui.nav.NavSeparator
import com.bravevan.myapplication.ui.navigation.NavActivity

/** Keeps the main screen's tab selection in step with the back stack. */
class NavigatorBackStackListener(private val activity: NavActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val categoryId = arguments?.getString("categoryId") ?: return
        // Separators are dropped before indexing, so the index counts tabs only; for example, [A,
        // separator, B] gives B index 1.
        val tabs = activity.tabsState.value.filter { it !is NavSeparator }
        tabs.forEach { it.setSelected(it.id == categoryId) }
        tabs.indexOfFirst { it.id == categoryId }.takeIf { it >= 0 }?.let { activity.viewModel.selectTab(it) }
    }
}
