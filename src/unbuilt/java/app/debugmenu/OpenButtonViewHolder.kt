/*
 * Debug row whose button gets, on every bind, an OpenItemClickHandler holding both this holder and
 * the item just bound.
 */
package app.debugmenu

import app.debug.actions.ClickListener
import app.feed.FeedItem
import app.ui.button.ButtonBinding

class OpenButtonViewHolder(
    val binding: ButtonBinding,
    val openDebugItem: ClickListener
) : BaseViewHolder(binding.root) {

    override fun bind(debugItem: FeedItem) {
        binding.button.setOnClickListener(
            OpenItemClickHandler(
                this,
                debugItem
            )
        )
    }
}
