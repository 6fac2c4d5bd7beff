/*
 * Robolectric tests that drive the whole app through AppDriver. Each test waits for the first
 * headline on the stories screen, opens the menu and picks an item. It then checks three things:
 * the navigation destination, the text on screen, and the Prefs held in the Koin container. The
 * Config qualifiers fix a 360x640dp phone screen, so the menu's last item can be reached.
 */
package com.bravevan.myapplication.ui.setting

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import com.pubmatic.sdk.common.OpenWrapSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** The settings sheet from the menu's Settings and Notifications (a phone's height, so the menu's last item shows). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * A getter, so it is read again at each use and reflects navigation after the last tap.
     */
    private val destination get() = app.activity.navigationController.navController.currentDestination?.id
    /**
     * Resolved from Koin at each access, so it is the same Prefs instance the app writes to.
     */
    private val prefs get() = GlobalContext.get().get<Prefs>()

    private fun openMenu(item: String) {
        // Tapping before the feed has loaded would hit the menu too early, so each test waits for
        // this headline first.
        app.waitForText("Yankees take home opener")
        app.tap("Menu")
        app.tap(item)
    }

    @Test
    fun settingsOpensTheSheetWithItsRows() {
        openMenu("Settings")
        app.waitForText("Dark theme")
        assertEquals(R.id.settingsFragment, destination)
        val rows = app.screenText()
        // The version row is matched as exact text, so a version bump breaks this test.
        for (row in listOf("Allow the sale of my ads data", "Learn more", "Version 4.1.6.1", "Notifications", "Remove ads", "Clear highlights"))
            assert(row in rows) { "$row not in $rows" }
    }

    @Test
    fun theDarkThemeSwitchIsStoredAndApplied() {
        openMenu("Settings")
        app.tap("Dark theme")
        assertTrue(prefs.nightModeEnabled)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theAdsDataSwitchIsStoredAndPushedToTheAdSdk() {
        openMenu("Settings")
        app.tap("Allow the sale of my ads data")
        assertTrue(prefs.adsUserInformation)
        // OpenWrapSDK here is the stub that only stores the last setCCPA string, so this reads
        // back exactly what the app pushed when the switch was turned on.
        assertEquals("1YNY", OpenWrapSDK.ccpa)
    }

    @Test
    fun notificationsOpensTheSheetForANonSubscriberOnly() {
        openMenu("Notifications")
        assertEquals(R.id.settingsFragment, destination)
        app.tap("Done")
        // commit() rather than apply() writes synchronously, so the subscription flag is in place
        // before the menu is opened again.
        prefs.preferences.edit().putBoolean("SUBSCRIPTION_STATUS", true).commit()
        openMenu("Notifications")
        // For a subscriber, Notifications leaves the stories screen in place instead of opening
        // the sheet.
        assertEquals(R.id.storiesFragment, destination)
    }

    @Test
    fun adCentreShowsItsInfoAndOkLeavesTheSheetOpen() {
        openMenu("Settings")
        app.tap("Ad centre")
        app.waitForText("Ads keep this app free.")
        app.tap("OK")
        // OK dismisses only the info text; the next line checks that the settings sheet is still
        // the destination.
        assert(app.screenText().none { it.startsWith("Ads keep") })
        assertEquals(R.id.settingsFragment, destination)
    }

    @Test
    fun removeAdsEndsUnpaidWhenPlayBillingIsOutOfReach() {
        openMenu("Settings")
        app.tap("Remove ads")
        app.waitForText("Purchases are not available")
    }

    @Test
    fun doneClosesTheSheet() {
        openMenu("Settings")
        app.tap("Done")
        assertEquals(R.id.storiesFragment, destination)
        assert("Ad centre" !in app.screenText())
    }

    @Test
    fun theProfileSheetsSettingsRowOpensTheSheet() {
        openMenu("Account")
        // The Account item opens a profile sheet whose own Settings row leads to the same settings
        // destination.
        app.tap("Settings")
        assertEquals(R.id.settingsFragment, destination)
    }
}
