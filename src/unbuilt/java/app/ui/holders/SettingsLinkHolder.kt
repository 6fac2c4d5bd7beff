/*
 * Binds a row whose title is always one fixed string resource, resolved through the root's
 * context. Taps on the root go to a DialogClickListener given this holder and 2. The bound item is
 * never read.
 */
package app.ui.holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.P_2
import buttonrow.ButtonBinding
import items.ListItem
import app.debugmenu.DialogClickListener

class SettingsLinkHolder(val binding: ButtonBinding, val open: P_2) : ItemViewHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        val title = binding.title as TextView
        val root: View = binding.root as ConstraintLayout
        title.text = root.context.getString(2132017301)
        root.setOnClickListener(DialogClickListener(this, 2))
    }
}
