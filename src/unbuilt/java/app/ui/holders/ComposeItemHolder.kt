/*
 * A list row that fills the ComposeView from its binding with a MaterialTheme composition. Each
 * bind replaces that content with ComposeContentFunction, which reads this holder's prefs and
 * analytics.
 */
package app.ui.holders

import analytics.Analytics
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.internal.ads.Ax
import items.ListItem
import prefs.AppPreferences

class ComposeItemHolder(val binding: Ax, val prefs: AppPreferences, val analytics: Analytics) : ItemViewHolder(binding.a as ComposeView) {

    /**
     * The item is not read.
     */
    override fun bind(item: ListItem) {
        val composeView = binding.b as ComposeView
        composeView.setContent {
            MaterialTheme {
                ComposeContentFunction(this@ComposeItemHolder)()
            }
        }
    }
}
