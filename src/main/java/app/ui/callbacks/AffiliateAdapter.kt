/*
 * Shows one row per affiliate string in values. It inflates row_affiliate and looks up the row's
 * title and check views by hand. On bind, it labels each row, shows the check only on the row
 * equal to the value stored under AFFILIATE_DEBUG, and sends the row's position to clickListener
 * when the row is tapped.
 */
package app.ui.callbacks

import actions.ItemClickAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bravevan.myapplication.R
import com.bravevan.data.restructure.prefs.Prefs

class AffiliateAdapter(
    val prefs: Prefs,
    val values: List<String>,
    val clickListener: ItemClickAction,
) : RecyclerView.Adapter<AffiliateAdapter.AffiliateViewHolder>() {

    /**
     * The Triple holds root, title and icon in that order, and the casts throw if other view types
     * are passed in.
     */
    inner class AffiliateViewHolder(binding: Triple<View, View, View>) :
        RecyclerView.ViewHolder(binding.first as ConstraintLayout) {
        val title: TextView = binding.second as TextView
        val icon: ImageView = binding.third as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AffiliateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_affiliate, parent, false)
        // missingId records which lookup failed, so the exception names that ID. It starts as the
        // title's ID and switches to the icon's ID once the title is found.
        var missingId = R.id.text_view_affiliate
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_affiliate)
        if (title != null) {
            missingId = R.id.image_view_check
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_check)
            if (icon != null) {
                // This cast assumes the root of row_affiliate is a ConstraintLayout.
                val layout = view as ConstraintLayout
                return AffiliateViewHolder(Triple(layout, title, icon))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: AffiliateViewHolder, position: Int) {
        val item = values[position]
        holder.title.text = "Affiliate: $item"
        // The check mark marks the affiliate currently stored for debugging (Site6 until one is
        // picked).
        if (item == (prefs.preferences.getString("AFFILIATE_DEBUG", "Site6.example") ?: "Site6.example")) {
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.icon.visibility = View.GONE
        }
        // The lambda captures the position from bind time, so the listener gets that index into
        // values.
        holder.itemView.setOnClickListener { clickListener(position) }
    }

    override fun getItemCount(): Int = values.size
}
