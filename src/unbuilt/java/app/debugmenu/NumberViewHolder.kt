/*
 * Shows a SegmentsDebugItem's segments as text and wires the row's button to
 * CopyOrPromoClickListener kind 0. That listener copies the same text view's content and shows a
 * snackbar on this holder's root.
 */
package app.debugmenu

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.DebugItem
import app.feed.SegmentsDebugItem
import com.google.android.gms.internal.ads.S30

class NumberViewHolder(val binding: S30) :
    BaseViewHolder(binding.a as ConstraintLayout) {

    override fun bind(debugItem: DebugItem) {
        (binding.c as TextView).text = (debugItem as SegmentsDebugItem).segments.toString()
        (binding.b as AppCompatButton).setOnClickListener(
            CopyOrPromoClickListener(this, 0)
        )
    }
}
