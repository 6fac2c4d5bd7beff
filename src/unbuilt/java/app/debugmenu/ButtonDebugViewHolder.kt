/*
 * Debug row that gives its single button a ConfirmClickHandler built with code 1, this holder and
 * the item being bound.
 */
package app.debugmenu

import app.debug.actions.ClickListener
import app.debug.buttons.ConfirmClickHandler
import app.feed.FeedItem
import app.ui.submit.SubmitBinding

class ButtonDebugViewHolder(
    val binding: SubmitBinding,
    val openDebugItem: ClickListener
) : BaseViewHolder(binding.root) {

    override fun bind(debugItem: FeedItem) {
        binding.button.setOnClickListener(ConfirmClickHandler(1, this, debugItem))
    }
}
