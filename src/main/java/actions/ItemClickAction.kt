package actions

import androidx.core.content.edit
import app.ui.callbacks.AffiliateAdapter
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment

/**
 * A list row's tap at a position, for the list [kind] names. Kind 1, the affiliate list: the row's
 * affiliate is stored as the one to debug with, and the list is refreshed (its check mark moves and
 * the restart dialog shows).
 */
class ItemClickAction(val kind: Int, val target: Any) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The target must be an AffiliateFragment whose list adapter is an AffiliateAdapter, or
        // the casts throw.
        val fragment = target as AffiliateFragment
        val adapter = fragment.binding.recyclerView.adapter as AffiliateAdapter
        // The position must lie inside adapter.values. edit applies the change, so the new value
        // is readable at once, before the refresh below.
        adapter.prefs.preferences.edit { putString("AFFILIATE_DEBUG", adapter.values[position]) }
        fragment.viewModel.refreshEvent.value = Unit
    }
}
