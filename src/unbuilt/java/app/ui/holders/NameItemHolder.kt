/*
 * Shows a NameItem as first name, a space, then last name, so "A" and "B" give "A B". An empty
 * last name leaves a trailing space.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.measurement.C_2
import items.ListItem
import items.NameItem

class NameItemHolder(val binding: C_2) : ItemViewHolder(binding.a as ConstraintLayout) {

    override fun bind(item: ListItem) {
        val title = binding.b as TextView
        item as NameItem
        title.text = item.firstName + " " + item.lastName
    }
}
