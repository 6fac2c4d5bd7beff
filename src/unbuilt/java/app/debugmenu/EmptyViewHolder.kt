/*
 * A view holder whose bind does nothing, leaving its view exactly as it was created.
 */
package app.debugmenu

import android.view.View
import app.feed.DebugItem

class EmptyViewHolder(view: View) : BaseViewHolder(view) {
    override fun bind(item: DebugItem) {
    }
}
