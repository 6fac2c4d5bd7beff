package app.ui.callbacks

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment

// Shared one-argument callback; [kind] selects which behaviour runs on [target].
class EventHandler(val target: Any, val kind: Int) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = target as AffiliateFragment

                (fragment.binding.recyclerView.adapter)?.notifyDataSetChanged()

                fragment.restartDialog.show()

                return Unit
            }
            1 -> {
                val key = argument as String
                val source = target as Bundle
                // Returns true when the bundle lacks the key, so the result answers "missing", not
                // "present".
                return !source.containsKey(key)
            }
            else -> {
                // Kind 4. (Kinds 2, 3 and the story list's kind targeted screens that are not in the
                // project and are dropped.)
                val dialog = target as MaterialDialog
                dialog.dismiss()
                return Unit
            }
        }
    }
}
