/*
 * Debug row that shows a text item's text and gives its action button a listener that copies the
 * title.
 */
package app.debugmenu

import app.feed.FeedItem
import app.feed.FeedTextItem
import app.ui.newstory.ActionBarBinding

class TextDebugViewHolder(
    val binding: ActionBarBinding
) : BaseViewHolder(binding.root) {
    override fun bind(debugItem: FeedItem) {
        // For any other item type the title keeps its previous text, and the copy button copies
        // whatever is shown.
        if (debugItem is FeedTextItem) {
            binding.titleText.setText(debugItem.text)
        }

        with(binding) {
            actionButton.setOnClickListener(CopyTextClickListener(
                this@TextDebugViewHolder
            ))
        }
    }

}
