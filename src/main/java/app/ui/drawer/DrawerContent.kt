package app.ui.drawer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.core.nav.NavAdapter
import com.bravevan.data.restructure.ui.nav.NavItem

/**
 * The drawer panel's list: the nav items in NavAdapter's rows. A row tap goes to onItemClick, moves
 * the selection and closes the drawer. The app's items hold no row for onAction.
 */
@Composable
fun DrawerContent(navItems: List<Any>, onClose: () -> Unit, onAction: () -> Unit, onItemClick: (Any) -> Unit) {
    // The factory runs once, so the list keeps the items it was first built with.
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Only NavItem entries become rows; everything else in navItems is dropped.
            adapter = NavAdapter(navItems.filterIsInstance<NavItem>().toMutableList()).apply {
                // onItemClick runs before the drawer is told to close.
                setOnItemClickListener { onItemClick(it); onClose(); true }
            }
        }
    })
}
