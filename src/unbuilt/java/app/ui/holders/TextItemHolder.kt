/*
 * Shows a TextItem's text as the row title. Taps on the root go to an ActionClickListener given
 * this holder and 1; the holder exposes changeAction.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.TextItem
import app.debugmenu.ActionClickListener
import app.hilt.SettingsDialogAction
import textrow.TextRowBinding

class TextItemHolder(val binding: TextRowBinding, val changeAction: SettingsDialogAction) : ItemViewHolder(binding.root as ConstraintLayout) {

    /**
     * Any item that is not a TextItem throws ClassCastException.
     */
    override fun bind(item: ListItem) {
        (binding.title as TextView).text = (item as TextItem).text
        (binding.root as ConstraintLayout).setOnClickListener(ActionClickListener(this, 1))
    }
}
