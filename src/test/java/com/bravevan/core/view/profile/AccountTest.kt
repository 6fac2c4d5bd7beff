/*
 * Drives the app's Account entry end to end: each test waits for the home feed's stub headline,
 * opens Menu then Account, and acts as a reader through AppDriver. Results are checked in three
 * places: the text on screen, the navigation destination id, and state read from the Koin
 * singletons Prefs, UserService and NotificationsBus.
 */
package com.bravevan.core.view.profile

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** The menu's Account: the profile sheet, the login sheet behind it, feedback mail and sign-out. */
@RunWith(AndroidJUnit4::class)
class AccountTest {
    /**
     * AppDriver holds the local news service rule and the Compose activity rule, and its chained
     * rules below start the service before the activity launches.
     */
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Read on each access, so it reflects the navigation after the last tap; it is null when no
     * destination is set.
     */
    private val destination get() = app.activity.navigationController.navController.currentDestination?.id

    private fun openAccount() {
        // The home screen must have loaded its stub stories before the Menu control is tapped.
        app.waitForText("Yankees take home opener")
        app.tap("Menu")
        app.tap("Account")
    }

    @Test
    fun accountOpensTheProfileSheetSignedOut() {
        openAccount()
        app.waitForText("Send feedback")
        assertEquals(R.id.profileDialogFragment, destination)
        val rows = app.screenText()
        // Checks whole text items, not substrings, and the lambda prints every row if the check
        // fails.
        assert("Sign in" in rows && "Sign out" !in rows && "Subscribe" !in rows) { rows }
    }

    private fun fillTheLockForm(email: String) {
        app.tap("Sign in")
        assertEquals(R.id.auth0Fragment, destination)
        // An empty email leaves the field untouched, so the form is sent with only a password.
        if (email.isNotEmpty()) { app.tap("E-mail"); app.type(email) }
        app.tap("Password")
        app.type("secret")
        app.tap("Log in")
    }

    @Test
    fun signingInThroughTheLockFormShowsTheSignedInProfileSheet() {
        openAccount()
        fillTheLockForm("reader@example.com")
        app.waitForText("You are signed in.")
        assertEquals("reader@example.com", GlobalContext.get().get<Prefs>().userUid)
        // Login returns to the stories screen, so Account is opened again to see the signed-in
        // sheet.
        assertEquals(R.id.storiesFragment, destination)
        app.tap("Menu")
        app.tap("Account")
        app.waitForText("Sign out")
    }

    @Test
    fun anEmptyEmailIsRefusedWithTheSignInError() {
        openAccount()
        fillTheLockForm("")
        app.waitForText("Login Error from provider")
        assertFalse(GlobalContext.get().get<com.bravevan.core.user.UserService>().isLoggedIn())
    }

    @Test
    fun feedbackStartsAMailChooserToTheFeedbackAddress() {
        openAccount()
        app.tap("Send feedback")
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertArrayEquals(arrayOf("feedback@localnews.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun aSignedInReaderSignsOut() {
        app.waitForText("Yankees take home opener")
        // Signed-in state is written straight into Prefs after the feed loads and before Account
        // opens, so the sheet is built with it.
        val prefs = GlobalContext.get().get<Prefs>().apply { userUid = "reader-1"; authToken = "token-1" }
        openAccount()
        app.tap("Sign out")
        app.waitForText("You are signed out.")
        assertNull(prefs.userUid)
        assertNull(prefs.authToken)
        assertEquals(R.id.storiesFragment, destination)
    }

    @Test
    fun aSubscriberSeesTheSubscribeRow() {
        app.waitForText("Yankees take home opener")
        // commit writes synchronously, so the flag is stored before the sheet reads it.
        GlobalContext.get().get<Prefs>().preferences.edit().putBoolean("SUBSCRIPTION_STATUS", true).commit()
        openAccount()
        app.waitForText("Subscribe")
    }

    @Test
    fun theLoginPromptClosesOnLoginPurchaseAndRestoreOnly() {
        app.waitForText("Yankees take home opener")
        val bus = GlobalContext.get().get<NotificationsBus>()
        fun broadcast(event: AdvanceEvent) {
            // Opens the login prompt unless it is still shown; after the logout event it stays
            // open, while each of the other events closes it to the stories screen.
            if (destination != R.id.loginScreenFragment) app.activity.navigator.showToLoginPromoBottomSheetDialog()
            app.waitForText("Sign in to save stories")
            bus.broadcast(event)
            // Runs the work the broadcast posted to the main thread, so navigation has happened
            // before the destination is asserted.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        broadcast(AdvanceEvent.LogoutUserEvent)
        assertEquals(R.id.loginScreenFragment, destination)
        listOf(AdvanceEvent.LoginUserEvent, AdvanceEvent.PianoMakeSubscriptionSuccess, AdvanceEvent.PianoRestoreSubscriptionSuccess).forEach {
            broadcast(it)
            assertEquals("$it", R.id.storiesFragment, destination)
        }
    }
}
