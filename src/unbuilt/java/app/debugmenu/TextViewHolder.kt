/*
 * Puts a TextDebugItem's text into the row's text view; binding any other DebugItem subtype throws
 * ClassCastException.
 */
package app.debugmenu

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.DebugItem
import app.feed.TextDebugItem
import layout.FeatureBindingView

class TextViewHolder(
    val binding: FeatureBindingView
) :
    BaseViewHolder(binding.root as ConstraintLayout) {

    override fun bind(debugItem: DebugItem) {
        (binding.text as TextView).text = (debugItem as TextDebugItem).text
    }
}
