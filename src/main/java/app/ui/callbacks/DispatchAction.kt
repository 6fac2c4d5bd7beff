package app.ui.callbacks

import actions.DialogClickAction
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import common.ArticleNavigator
import deeplinks.DeepLink
import dialogs.MessageDialog
import hashing.Hashing
import schema.SchemaDescriptor

// Shared no-argument callback; [kind] selects which behaviour runs on [target].
class DispatchAction(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Each branch casts target to its own type, so a kind paired with the wrong target
                // throws ClassCastException when invoked.
                val fragment = target as AffiliateFragment
                val dialog = MessageDialog(fragment.m0())
                dialog.title(text = "Warning")
                dialog.message(text = "We need to restart the app")
                // Not cancelable, so the dialog closes only through the positive button, which
                // runs DialogClickAction kind 1 on the fragment.
                dialog.cancelable(false)
                dialog.positiveButton(click = DialogClickAction(fragment, 1))
                return dialog
            }
            1 -> {
                // Kind 1 wraps the string in a DeepLink with both other arguments null.
                val s = target as String
                return DeepLink(s, null, null)
            }
            2 -> {
                val descriptor = target as SchemaDescriptor
                return Hashing.combine(descriptor, descriptor.typeArguments)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so an unknown kind is treated as a
                // SettingsFragment.
                val fragment = target as SettingsFragment

                val context = ArticleNavigator.of(fragment)
                context.navigateBack(null)

                return Unit
            }
        }
    }
}
