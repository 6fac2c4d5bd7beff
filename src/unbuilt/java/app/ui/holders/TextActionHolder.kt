/*
 * Shows a TextValueItem's text as the row title. Taps on the root go to a FeatureClickListener
 * given this holder and 1; the holder exposes changeAction.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.TextValueItem
import app.debugmenu.FeatureClickListener
import textactions.TextChangeAction
import textrow.TextRowBinding

class TextActionHolder(val binding: TextRowBinding, val changeAction: TextChangeAction) : ItemViewHolder(binding.root as ConstraintLayout) {

    /**
     * Any item that is not a TextValueItem throws ClassCastException.
     */
    override fun bind(item: ListItem) {
        (binding.title as TextView).text = (item as TextValueItem).text
        (binding.root as ConstraintLayout).setOnClickListener(FeatureClickListener(this, 1))
    }
}
