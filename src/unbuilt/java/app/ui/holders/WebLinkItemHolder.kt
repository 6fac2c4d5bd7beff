/*
 * Shows a WebLinkItem's title. The WebLinkClickListener receives both this holder, which exposes
 * openWeb, and the item itself, so each rebind attaches a listener for the newly bound link.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import buttonrow.ButtonBinding
import items.ListItem
import items.WebLinkItem
import app.debugmenu.DebugValueCallback

class WebLinkItemHolder(val binding: ButtonBinding, val openWeb: DebugValueCallback) : ItemViewHolder(binding.root as ConstraintLayout) {

    override fun bind(item: ListItem) {
        (binding.title as TextView).text = (item as WebLinkItem).title
        (binding.root as ConstraintLayout).setOnClickListener(WebLinkClickListener(this, item))
    }
}
