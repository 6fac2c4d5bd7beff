package campaigns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import screen.BaseScreenFragment

/** Base of the campaign debug screens: fills their lists. */
abstract class CampaignBaseFragment : BaseScreenFragment() {

    /** A list row: its view and the item it shows. */
    class ItemRow<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null until the row is first bound.
         */
        var item: T? = null
    }

    /**
     * Shows [items] in this list, one row of [layout] each (0: the platform's one-line row, showing the
     * item's text); a tap on a row runs [itemHandler] on it.
     */
    fun <T> RecyclerView.fill(items: List<T>, layout: Int, itemHandler: ItemRow<T>.() -> Unit) {
        adapter = object : RecyclerView.Adapter<ItemRow<T>>() {
            override fun getItemCount() = items.size

            // Layout 0 picks the platform's simple_list_item_1, whose root is a TextView.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemRow<T>(
                LayoutInflater.from(parent.context)
                    .inflate(if (layout == 0) android.R.layout.simple_list_item_1 else layout, parent, false)
            )

            override fun onBindViewHolder(holder: ItemRow<T>, position: Int) {
                // Only a TextView root gets the item's toString; other layouts show nothing of the
                // item here.
                holder.item = items[position]
                (holder.itemView as? TextView)?.text = items[position].toString()
                // The handler runs with the holder as receiver, so a recycled row hands over the
                // item bound at tap time.
                holder.itemView.setOnClickListener { holder.itemHandler() }
            }
        }
    }
}
