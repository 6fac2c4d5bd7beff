package com.bravevan.myapplication

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.asFlow
import app.payment.model.SubscriptionItem
import app.subscribe.SubscribeScreen
import app.ui.homefeed.HomeFeedPreferenceSection
import app.subscription.ui.SubscriptionItemList
import app.subscription.ui.SubscriptionItemListViewModel
import app.util2.ActionRunnerList
import billing.revenuecat.RevenuecatRepository
import com.bravevan.core.user.UserService
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment
import com.bravevan.myapplication.ui.debug.campaignList.CampaignListFragment
import com.bravevan.myapplication.ui.survey.SurveyOutroFragment
import debug.metering.DebugMeteringViewModel
import debug.paywall.DebugMeteringPaywallScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext

/**
 * The start command's show:NAME steps. These screens of the other version have no route in the app (their
 * hosts are not in the project), so the step opens the first-commit fragment as a destination it adds to
 * the running nav graph ([AppDriver.host]), or composes the first-commit composable over the running
 * activity's content, with the objects the app's Koin gives, as their host would:
 * affiliates (AffiliateFragment), campaigns (CampaignListFragment, after this device's campaign records),
 * survey-outro (SurveyOutroFragment, after the survey its earlier screens leave),
 * subscriptions (SubscriptionItemList: the RevenueCat repository's products; a tap buys through it),
 * metering (DebugMeteringPaywallScreen), paywall-card (SubscribeScreen: the in-story paywall card) and
 * home-feed-preference (HomeFeedPreferenceSection).
 */
fun AppDriver.show(name: String) {
    // The three fragment screens return once hosted. Every other name is composed over the
    // activity.
    when (name) {
        "affiliates" -> return host(AffiliateFragment::class.java)
        "campaigns" -> return putDeviceCampaigns("spring-trial", "welcome-back").also { host(CampaignListFragment::class.java) }
        "survey-outro" -> return putSurvey().also { host(SurveyOutroFragment::class.java) }
    }
    // Runs on the UI thread because composing over the activity changes its views.
    compose.runOnUiThread { composeOver(name) }
}

private fun AppDriver.composeOver(name: String) {
    val koin = GlobalContext.get()
    val content: @Composable () -> Unit = when (name) {
        "subscriptions" -> {
            // The view model and repository are resolved once, outside the composable, so
            // recomposition reuses them.
            val viewModel = activity.getViewModel<SubscriptionItemListViewModel>()
            val repository = koin.get<RevenuecatRepository>();
            {
                // This is null until the LiveData emits, and orEmpty shows an empty list until
                // then.
                val items by viewModel.items.asFlow().collectAsState(null)
                val scope = rememberCoroutineScope()
                // One purchase action serves both callbacks. It runs in the composition's scope,
                // which is cancelled when the composable leaves.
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
        "home-feed-preference" -> { { Column { HomeFeedPreferenceSection(koin.get(), koin.get()) } } } // a row of a list, not the whole screen
        else -> error("unknown screen $name")
    }
    val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
    // The running screen is hidden, not removed, so its views stay alive. The white background
    // covers what lies behind.
    root.getChildAt(0).visibility = View.INVISIBLE
    root.addView(ComposeView(activity).apply {
        setBackgroundColor(Color.WHITE)
        setContent { MaterialTheme { content() } }
    })
}
