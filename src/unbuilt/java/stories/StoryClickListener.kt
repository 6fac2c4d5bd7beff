/*
 * Handles taps for two kinds of holder, chosen by operation. With 0 it treats the holder as a
 * PromoViewHolder and the story as a NewStory, and opens the promo URL or falls back to the
 * article. Any other value treats them as a DebugButtonViewHolder and a DebugItem and opens that
 * item.
 */
package stories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.domain.model.newStory.NewStory
import debugitems.DebugItem
import app.debugmenu.DebugButtonViewHolder

class StoryClickListener(val holder: RecyclerView.ViewHolder, val story: Any, val operation: Int): View.OnClickListener {

    override fun onClick(v: View) {
        // operation 0 handles a click on a promo story, any other value a click on a debug item
        when(operation) {
            0 -> {
                // The caller must pass holder and story types that match operation, or these casts
                // throw ClassCastException.
                val promoViewHolder = this.holder as PromoViewHolder
                // Ignores taps on a holder that is no longer bound to an adapter position, for
                // example while it is being removed.
                if (promoViewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

                    with(this.story as NewStory) {
                        val url = promoUrl
                        if (!url.isNullOrBlank()) {
                            promoViewHolder.openPromo.invoke(url)
                        } else {
                            promoViewHolder.openArticle.invoke(this)
                        }
                    }
                }
            }

            else -> {
                (this.holder as DebugButtonViewHolder).openDebugItem(this.story as DebugItem)
            }

        }

    }

}
