/*
 * Acts as one function object that dispatches on kind to a fixed action against target, casting
 * target and param to the types that action expects. Kind 0 repeats the restore-success steps of
 * RevenuecatRepositoryImp. The other kinds toggle camera views, show dialogs, post an article
 * event or navigate. Every kind returns Unit except 4, and a wrong type or a null at any cast
 * throws.
 */
package billing.revenuecat

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.debug.campaignList.CampaignListFragment
import com.bravevan.myapplication.ui.debug.fragments.DebugShareFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.revenuecat.purchases.CustomerInfo
import app.core.ArticleAffiliateEvent
import app.navigation.handlers.FragmentViewState
import app.navigation.handlers.SubscriptionFragment
import logging.Logger
import ui.alert.DialogBuilder
import ui.article.ArticleFragment
import ui.dialog.AlertOkClickListener
import ui.navigation.ArticleNavigator

class RepositoryActionHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        // Any kind outside 0 to 5, including a negative value, falls to the navigation branch at
        // the end.
        when (kind) {
            0 -> {
                val customerInfo = param as CustomerInfo
                Logger.log("Revenuecat RevenuecatRestorePurchaseEvent $customerInfo")
                val event = RevenuecatEvent.RestorePurchase(customerInfo)
                val repository = target as RevenuecatRepositoryImp
                repository.broadcastEvent(event)

            }
            1 -> {
                // param is the permission result, and the two views always show opposite each
                // other: the permission view when it is false, the preview when it is true.
                val hasPermission = param as Boolean
                val fragment = target as CampaignListFragment
                if (hasPermission) {
                    fragment.binding.cameraPermission.setVisibility(View.GONE)
                    fragment.binding.cameraPreview.setVisibility(View.VISIBLE)
                } else {
                    fragment.binding.cameraPermission.setVisibility(View.VISIBLE)
                    fragment.binding.cameraPreview.setVisibility(View.GONE)
                }

            }
            2 -> {
                val fragment = target as DebugShareFragment
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle("Alert")
                builder.setMessage("This article doesn't contain any taxonomy data.")
                // Add a positive button and its action
                builder.setPositiveButton("OK", AlertOkClickListener())
                builder.create().show()

            }
            3 -> {
                val fragment = target as ArticleFragment
                // The affiliate event carries the article id and its content and is posted on the
                // navigator's event bus after a log line.
                val navigator = ArticleNavigator.from(fragment)
                val article = fragment.article
                val articleContent = fragment.article.content()
                navigator.log("go to debug affiliate list")
                navigator.eventBus
                    .post(
                        ArticleAffiliateEvent(
                            article.articleId,
                            articleContent
                        )
                    )

            }
            4 -> {
                // Only this branch returns something other than Unit: target cast to View, after
                // param is checked to be a Context.
                param as Context
                return target as View

            }
            5 -> {
                val fragment = target as SubscriptionFragment
                val viewState = fragment.viewStateFlow.value as FragmentViewState
                // The restoring dialog appears only when the current view state says the
                // subscription is not active. Each controller call is null-safe, so with no
                // controller the dialog still shows, just without a title or text.
                if (!viewState.subscriptionState.isActive) {
                    val context = fragment
                    val dialog =
                        DialogBuilder.create(
                            DialogBuilder.defaultType,
                            context
                        )
                    dialog.controller?.setTitle(R.string.restoring_transaction)
                    dialog.controller?.setText(R.string.loading_body)
                    dialog.controller?.setEnableInfiniteDuration(true)
                    dialog.show()
                }

            }
            else -> {
                // param must be a route string and target a NavActivity.
                val route = param as String
                val navActivity = target as NavActivity
                navActivity.navigationController.navigateTo(route)

            }
        }
        return Unit
    }
}
