/*
 * Drives the paywall sheets through a bus event, the activity's navigator and a tap on a premium
 * story, and checks the navigation destinations and back stack. cancelSheet finds the last
 * DialogFragment under the nav host and cancels its dialog. It then lets compose go idle so that
 * navigation has settled before a test asserts.
 */
package com.bravevan.myapplication.ui.payment

import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.core.user.UserService
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** The paywall: the subscribe and promo sheets, and leaving them. */
@RunWith(AndroidJUnit4::class)
class PaywallTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Getters, so each use reads the current controller and the bus from Koin after launch.
     */
    private val nav get() = app.activity.navigationController.navController
    private val bus get() = GlobalContext.get().get<NotificationsBus>()

    private fun onHome() = app.waitForText("Yankees take home opener")

    /** Closes the sheet on top the way a reader does, by tapping outside it or pressing back. */
    private fun cancelSheet() {
        app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().last().requireDialog().cancel()
        app.compose.waitForIdle()
    }

    @Test
    fun aPaywallEventOpensTheSubscribeSheetWhereNothingCanBeBoughtWithoutAStore() {
        onHome()
        bus.broadcast(AdvanceEvent.OpenPayWall)
        app.waitForText("Monthly: every story")
        assertEquals(R.id.fragment_subscribe, nav.currentDestination?.id)
        app.tap("Yearly: every story")
        // The test expects a purchase attempt without a store to fail with this message and to
        // leave the user without a subscription.
        app.waitForText("Nothing was bought: Billing service unavailable on device.")
        assertFalse(GlobalContext.get().get<UserService>().hasSubscription())
    }

    @Test
    fun thePromoSubscribeButtonReplacesThePromoWithTheSubscribeSheet() {
        onHome()
        app.activity.navigator.showToPromoBottomSheetDialog()
        // Called twice, so the count that follows shows that repeat calls keep a single promo
        // entry.
        app.activity.navigator.showToPromoBottomSheetDialog()
        app.waitForText("Subscribe or sign in to read every story.")
        assertEquals(1, nav.currentBackStack.value.count { it.destination.id == R.id.fragment_promo })
        app.tap("Subscribe")
        app.waitForText("Monthly: every story")
        // drop(1) skips the graph's own entry at the bottom of the stack. The promo is gone, and
        // the subscribe sheet sits directly over home.
        assertEquals(listOf(R.id.storiesFragment, R.id.fragment_subscribe), nav.currentBackStack.value.drop(1).map { it.destination.id })
    }

    @Test
    fun closingThePromoOverAnArticleLeavesTheArticleToo() {
        onHome()
        // The article is opened first, so cancelling the promo must also leave the article behind.
        app.activity.openArticle("yankees-home-opener", "notification")
        app.activity.navigator.showToPromoBottomSheetDialog()
        app.waitForText("Keep reading")
        cancelSheet()
        assertEquals(R.id.storiesFragment, nav.currentDestination?.id)
    }

    @Test
    fun aPremiumStoryAsksANonSubscriberToSubscribeAndDecliningClosesTheStory() {
        // Tapping a premium story as a non-subscriber opens the subscribe sheet. Cancelling it
        // returns to home, not to the story.
        app.waitForText("How the bullpen plans to cover the late innings without its closer")
        app.tap("How the bullpen plans to cover the late innings without its closer")
        app.waitForText("Monthly: every story")
        assertEquals(R.id.fragment_subscribe, nav.currentDestination?.id)
        cancelSheet()
        assertEquals(R.id.storiesFragment, nav.currentDestination?.id)
    }
}
