package com.bravevan.myapplication

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.asFlow
import app.payment.model.SubscriptionItem
import app.subscribe.SubscribeScreen
import app.subscription.ui.SubscriptionItemList
import app.subscription.ui.SubscriptionItemListViewModel
import app.util2.ActionRunnerList
import billing.revenuecat.RevenuecatRepository
import com.bravevan.core.user.UserService
import debug.metering.DebugMeteringViewModel
import debug.paywall.DebugMeteringPaywallScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext

/**
 * The start command's show:NAME steps. These screens of the other version have no route in the app (their
 * hosts are not in the project), so the step composes the first-commit composable over the running
 * activity's content, with the objects the app's Koin gives, as their host would:
 * subscriptions (SubscriptionItemList: the RevenueCat repository's products; a tap buys through it),
 * metering (DebugMeteringPaywallScreen) and paywall-card (SubscribeScreen: the in-story paywall card).
 */
fun AppDriver.show(name: String) = compose.runOnUiThread {
    val koin = GlobalContext.get()
    val content: @Composable () -> Unit = when (name) {
        "subscriptions" -> {
            val viewModel = activity.getViewModel<SubscriptionItemListViewModel>()
            val repository = koin.get<RevenuecatRepository>();
            {
                val items by viewModel.items.asFlow().collectAsState(null)
                val scope = rememberCoroutineScope()
                val buy: (SubscriptionItem) -> Unit = { scope.launch { repository.purchaseProduct(it.id) } }
                SubscriptionItemList(items.orEmpty(), buy, buy)
            }
        }
        "metering" -> activity.getViewModel<DebugMeteringViewModel>().let { { DebugMeteringPaywallScreen(it) } }
        "paywall-card" -> {
            {
                SubscribeScreen(
                    koin.get<UserService>().isLoggedIn(), true, ActionRunnerList(emptyList()),
                    activity.navigator::goToLoginFragment, activity.navigator::showToSubscribeBottomSheetDialog
                )
            }
        }
        else -> error("unknown screen $name")
    }
    val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
    root.getChildAt(0).visibility = View.INVISIBLE
    root.addView(ComposeView(activity).apply {
        setBackgroundColor(Color.WHITE)
        setContent { MaterialTheme { content() } }
    })
}
