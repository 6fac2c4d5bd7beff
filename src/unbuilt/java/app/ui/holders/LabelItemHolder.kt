/*
 * Shows a LabelItem's label in the card title. Any other item type fails the cast with
 * ClassCastException.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cardrow.CardBinding
import items.LabelItem
import items.ListItem

class LabelItemHolder(val binding: CardBinding) : ItemViewHolder(binding.root as ConstraintLayout) {

    override fun bind(item: ListItem) {
        (binding.title as TextView).text = (item as LabelItem).label
    }
}
