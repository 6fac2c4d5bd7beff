/*
 * Binds a row whose title is always one fixed string resource. Taps on the root go to an
 * OpenPageClickListener built from this holder, which exposes the open action.
 */
package app.ui.holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import buttonrow.ButtonBinding
import items.ListItem
import pages.OpenPageAction

class OpenPageItemHolder(val binding: ButtonBinding, val open: OpenPageAction) : ItemViewHolder(binding.root as ConstraintLayout) {
  /**
   * The item is ignored; only the root's context supplies the title text.
   */
  override fun bind(item: ListItem) {
    val title = binding.title as TextView
    val root: View = binding.root as ConstraintLayout
    title.text = root.context.getString(2132017639)
    root.setOnClickListener(OpenPageClickListener(this))
  }
}
