/*
 * Binds a placeholder row by clearing its title and making the whole row clickable through a
 * RowClickListener built with this holder and 1.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ChangeAction
import items.ListItem
import items.PlaceholderItem
import listeners.RowClickListener
import textrow.TextRowBinding

class ActionItemHolder(
    val binding: TextRowBinding,
    val changeAction: ChangeAction
) : ItemViewHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        val title = binding.title as TextView
        // Any item that is not a PlaceholderItem throws ClassCastException here.
        item as PlaceholderItem
        title.text = null
        (binding.root as ConstraintLayout).setOnClickListener(RowClickListener(this, 1))
    }
}
