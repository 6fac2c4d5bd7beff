/*
 * Launches the app through AppDriver against the stub news service. It checks the home screen, a
 * section tab, and how list errors show and recover while the service is stopped. The service's
 * server can be stopped mid-test and replaced with a new one on the same port, after which the
 * app's requests succeed again.
 */
package com.bravevan.myapplication.ui.navigation

import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import newsservice.NewsServiceServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NavActivityTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun launchShowsToolbarTabsBannerAndTheTopStories() {
        app.waitForText("Yankees take home opener")
        app.waitForText("Sports")
        assertEquals(R.id.storiesFragment, app.activity.navigationController.currentDestinationId())
        // isShown is true only if the frame and every ancestor are visible and attached to a
        // window.
        assertTrue(app.activity.findViewById<ViewGroup>(R.id.root_frame)!!.isShown)
    }

    @Test
    fun aSectionTabListsThatSectionsStories() {
        app.waitForText("Sports")
        app.tap("Sports")
        app.waitForText("Photos: Opening Day in the Bronx")
        assertEquals(R.id.feedsFragment, app.activity.navigationController.currentDestinationId())
        // A story from another section, matched without regard to case, must be absent, so the tab
        // lists only its own section.
        assertFalse(app.screenText().any { it.contains("Commuter rail fares", ignoreCase = true) })
    }

    @Test
    fun pullToRefreshReloadsTheListAndItsErrorStillShowsAfterAnotherScreen() {
        app.waitForText("Yankees take home opener")
        // The port is not kept, so the service stays down for the rest of this test.
        app.service.server.stop()
        app.pullToRefresh()
        app.waitForText("No internet connection")
        app.tap("Menu")
        app.tap("Help")
        // Leaving for Help and coming back checks that the list's error is still shown on return.
        app.back()
        app.waitForText("No internet connection")
    }

    @Test
    fun withTheServiceDownTheErrorShowsAndRetryLoadsOnceItIsBack() {
        app.waitForText("Sports")
        // The port is kept so the replacement server answers at the same address.
        val port = app.service.server.port
        app.service.server.stop()
        app.tap("Sports")
        app.waitForText("No internet connection")

        app.service.server = NewsServiceServer.start(port)
        app.tap("Retry")
        app.waitForText("Photos: Opening Day in the Bronx")
    }
}
