/*
 * Shows a TitleDebugItem's title in the row's title view; any other item type fails the cast in
 * bind.
 */
package app.debugmenu

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.DebugItem
import app.feed.TitleDebugItem
import section.SectionBinding

class TitleViewHolder(val binding: SectionBinding) :
    BaseViewHolder(binding.root as ConstraintLayout) {

    override fun bind(item: DebugItem) {
        (binding.title as TextView).text = (item as TitleDebugItem).title
    }
}
