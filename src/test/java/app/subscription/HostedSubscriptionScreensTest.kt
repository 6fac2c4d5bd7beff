/*
 * Drives the running app through AppDriver to check three hosted screens: the paywall card's two
 * buttons and its listener list, the subscription list fed a product pushed onto the repository's
 * eventFlow, and the metering controls. Each test opens its screen with app.show and waits for
 * text before tapping, because the content composes asynchronously. The repository and the
 * metering controller come from Koin's GlobalContext, so a test reads the same instances the
 * screens use.
 */
package app.subscription

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.subscribe.SubscribeScreen
import app.util2.ActionRunnerList
import billing.revenuecat.RevenuecatEvent
import billing.revenuecat.RevenuecatRepository
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import com.bravevan.myapplication.show
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import metering.MeteringController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The other version's screens that the start command hosts (show:paywall-card, show:subscriptions, show:metering). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HostedSubscriptionScreensTest {
    /**
     * JUnit runs this driver's rules around each test, and the activity the tests read comes from
     * the driver.
     */
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * These are getters, not stored values, so each read reaches the activity and Koin as they are
     * at that moment rather than at construction.
     */
    private val nav get() = app.activity.navigationController.navController
    private val repository get() = GlobalContext.get().get<RevenuecatRepository>()

    @Test
    fun thePaywallCardsSignInOpensTheLoginSheet() {
        app.show("paywall-card")
        app.waitForText("Want to read the rest of this story?")
        app.tap("sign in")
        assertEquals(R.id.auth0Fragment, nav.currentDestination?.id)
    }

    @Test
    fun thePaywallCardsSubscribeOpensTheSubscribeSheet() {
        app.show("paywall-card")
        app.tap("Subscribe Now")
        app.waitForText("Monthly: every story")
        assertEquals(R.id.fragment_subscribe, nav.currentDestination?.id)
    }

    @Test
    fun thePaywallCardsListenersStayEnabledWhileItShowsAndANewListIsToldInTurn() {
        // Each listener call is recorded in order, so the assertions check both which listeners
        // were told and in what sequence.
        val told = mutableListOf<String>()
        fun listener(name: String) = object : ActionRunnerList.Listener {
            override fun onEnabled(activity: ComponentActivity) { told += "$name on" }
            override fun onDisabled(activity: ComponentActivity) { told += "$name off" }
        }
        // The list is held in Compose state so that assigning a new list below recomposes
        // SubscribeScreen with it. The test then expects the old listener disabled before the new
        // one is enabled.
        var listeners by mutableStateOf(ActionRunnerList(listOf(listener("a"))))
        app.compose.runOnUiThread {
            app.activity.addContentView(ComposeView(app.activity).apply {
                setContent { SubscribeScreen(false, true, listeners, {}, {}) }
            }, ViewGroup.LayoutParams(-1, -1))
        }
        app.waitForText("Want to read the rest of this story?")
        assertEquals(listOf("a on"), told)
        listeners = ActionRunnerList(listOf(listener("b")))
        app.compose.waitForIdle()
        assertEquals(listOf("a on", "a off", "b on"), told)
    }

    @Test
    fun theSubscriptionListShowsTheLoadedProductsAndATapBuysThroughTheRepositoryWhichReportsTheStoresError() {
        app.show("subscriptions")
        // This is a RevenueCat test product. Only its id, price text and period code are checked
        // on screen below.
        val monthly = TestStoreProduct("news_reader_monthly", "Monthly", "Every story", "Every story, monthly",
            Price("$4.99", 4_990_000, "USD"), Period(1, Period.Unit.MONTH, "P1M"), null, null)
        val events = mutableListOf<RevenuecatEvent>()
        // Main.immediate starts collecting at once, before the Loaded event is emitted on Main.
        // The same collector also records the Error the purchase reports later.
        CoroutineScope(Dispatchers.Main.immediate).launch { repository.eventFlow.collect { events += it } }
        CoroutineScope(Dispatchers.Main).launch {
            repository.eventFlow.emit(RevenuecatEvent.Loaded(RevenuecatEvent.Loaded.Result(listOf(monthly))))
        }
        app.waitForText("ID: news_reader_monthly")
        app.waitForText("Price: $4.99")
        app.waitForText("Period: P1M")
        app.tap("Preview in Subscribe view")
        // Polls for up to ten seconds and idles the main looper each round, so queued main-thread
        // work, including the SDK's error callback, can run.
        val end = System.currentTimeMillis() + 10_000
        while (events.none { it is RevenuecatEvent.Error } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // If the last event is not an Error, the failure message lists every event collected.
        assertTrue("$events", events.last() is RevenuecatEvent.Error)
        assertEquals(false, repository.hasActiveSubscription())
    }

    @Test
    fun theMeteringButtonsAddAndRemoveViewedStoriesUpToTheMaximumAndForceEnableIsKept() {
        app.show("metering")
        app.waitForText("METERED PAYWALL TESTING")
        app.waitForText("0 / 3")
        // Four taps against a maximum of three: the count must stop at 3 / 3.
        repeat(4) { app.tap("View Article") }
        app.waitForText("3 / 3")
        app.tap("Unview Article")
        app.waitForText("2 / 3")
        // The expected 0 / 3 matches MeteringController.refresh, which clears the store's entries
        // once the window's time left is zero or less.
        app.tap("Simulate Expired Window")
        app.waitForText("0 / 3")
        app.tap("View Article")
        // Reset clears the window as well as the entries, so the screen shows No window besides 0
        // / 3.
        app.tap("Reset Limit")
        app.waitForText("0 / 3")
        app.waitForText("No window")
        // onNode requires exactly one toggleable node on screen. Its new state must reach
        // MeteringStore.forceEnabled in the preferences.
        app.compose.onNode(isToggleable()).performClick()
        app.compose.waitForIdle()
        assertTrue(GlobalContext.get().get<MeteringController>().store.forceEnabled)
    }
}
