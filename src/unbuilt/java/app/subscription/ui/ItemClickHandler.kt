/*
 * Handles a click on a list item from a bottom sheet by casting both the item and the sheet to the
 * types its kind expects and opening a screen through ArticleNavigator. A wrong item or sheet type
 * throws a ClassCastException.
 */
package app.subscription.ui

import app.common.ArticleNavigator
import app.payment.model.SubscriptionItem
import app.settings.model.SettingsItem
import com.bravevan.myapplication.ui.debug.payment.DebugSubscriptionItemListFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// kind 0 handles a debug subscription item, any other kind a settings item
class ItemClickHandler(
    private val target: BottomSheetDialogFragment,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                val subscriptionItem = arg as SubscriptionItem
                val debugTarget = target as DebugSubscriptionItemListFragment
                // Navigates with a null first argument and the subscription item's id.
                ArticleNavigator.from(debugTarget).navigate(null, subscriptionItem.id)
            }
            else -> {
                // The cast only checks the type; the settings item itself is not used for
                // navigation.
                arg as SettingsItem
                val settingsTarget = target as SettingsFragment
                ArticleNavigator.open(settingsTarget.k0())
            }
        }
        // The result is always Unit.
        return Unit
    }
}
