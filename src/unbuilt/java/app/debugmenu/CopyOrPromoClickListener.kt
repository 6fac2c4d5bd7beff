/*
 * Dispatches one click to one of two unrelated targets, chosen by kind. Kind 0 copies a
 * NumberViewHolder's segment text to the clipboard and confirms with a snackbar on the holder's
 * root layout. Any other kind finishes the navigation controller for a PromoFragment. The target
 * is cast on every click, so a kind paired with the wrong target throws ClassCastException.
 */
package app.debugmenu

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravevan.myapplication.ui.payment.PromoFragment
import com.google.android.material.snackbar.Snackbar
import common.ClipboardUtils
import routing.ArticleNavigator

class CopyOrPromoClickListener(val target: Any, val kind:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = v!!.context
                val holder = target as NumberViewHolder
                val segment = (holder.binding.c as TextView).text
                ClipboardUtils.copy(context, segment)
                val constraintLayout = holder.binding.a as ConstraintLayout
                Snackbar.make(constraintLayout, "Segments Copied", Snackbar.LENGTH_LONG)
                    .show()
            }
            else -> ArticleNavigator.controllerFor(target as PromoFragment).finish(null)
        }
    }

}
