package app.ui.callbacks

import actions.ItemClickAction
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment
import com.bravevan.myapplication.ui.interest.recommendation.InterestRecommendationFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import common.ArticleNavigator
import navhelpers.NavigationHelper
import app.navigation.handlers.SubscriptionFragment
import settingslist.SettingsAdapter

// Shared one-argument callback that mostly binds lists; [kind] selects the behaviour.
class ListBinder(val target: Any, val kind: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val items = o as List<String>
                val fragment = target as AffiliateFragment

                // A fresh adapter is built on every emission, so the selection check marks are
                // recomputed from prefs each time.
                fragment.binding.recyclerView.adapter = AffiliateAdapter(fragment.prefs, items, ItemClickAction(1, fragment))

                return Unit
            }
            1 -> {
                // Navigates to a destination given only by its numeric resource id.
                NavigationHelper.navigateTo(2131361883, ArticleNavigator.of(target as InterestRecommendationFragment).controller())
                return Unit
            }
            2 -> {
                val fragment = target as SubscriptionFragment
                fragment.close()
                return Unit
            }
            else -> {
                // Kinds other than 0, 1 and 2 fall here and treat target as a SettingsFragment and
                // o as the item list.
                val groupieItems = o as List<Any>

                val fragment = target as SettingsFragment
                // Arguments are positional; their order must match the SettingsAdapter constructor
                // or callbacks get wired to the wrong rows.
                fragment.binding.recyclerView.adapter = SettingsAdapter(
                    fragment.onNotificationToggle,
                    fragment.onNightModeToggle,
                    fragment.onAdClick,
                    fragment.onBackPressedCallback,
                    fragment.onPurchaseClick,
                    fragment.onRestoreClick,
                    fragment.onPrivacyClick,
                    fragment.onTermsClick,
                    fragment.onRateClick,
                    fragment.onShareClick,
                    fragment.onCustomAlertToggle,
                    fragment.analytics,
                    fragment.prefs,
                    groupieItems
                )

                return Unit
            }
        }
    }
}
