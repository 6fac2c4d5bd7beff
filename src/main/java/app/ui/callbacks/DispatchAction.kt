package app.ui.callbacks

import actions.DialogClickAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment

// Shared no-argument callback; [kind] selects which behaviour runs on [target]. Kind 0, the
// affiliate list's restart dialog, is the one left: the other kinds' targets are not in the project.
class DispatchAction(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // A target of another type throws ClassCastException when invoked.
        val fragment = target as AffiliateFragment
        val dialog = MaterialDialog(fragment.requireContext())
        dialog.title(text = "Warning")
        dialog.message(text = "We need to restart the app")
        // Not cancelable, so the dialog closes only through the positive button, which
        // runs DialogClickAction kind 1 on the fragment.
        dialog.cancelable(false)
        dialog.positiveButton(click = DialogClickAction(fragment, 1))
        return dialog
    }
}
