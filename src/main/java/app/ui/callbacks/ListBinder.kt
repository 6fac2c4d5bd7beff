package app.ui.callbacks

import actions.ItemClickAction
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment

// Shared one-argument callback that mostly binds lists; [kind] selects the behaviour. Kind 0, the
// affiliate list, is the one left: the other kinds' targets are not in the project.
class ListBinder(val target: Any, val kind: Int) : (Any?) -> Any {
    override fun invoke(affiliates: Any?): Any {
        val items = affiliates as List<String>
        val fragment = target as AffiliateFragment

        // A fresh adapter is built on every emission, so the selection check marks are
        // recomputed from prefs each time.
        fragment.binding.recyclerView.adapter = AffiliateAdapter(fragment.prefsStore, items, ItemClickAction(1, fragment))

        return Unit
    }
}
