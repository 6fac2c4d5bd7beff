/*
 * Launches NavActivity directly with Robolectric against a service whose data forces an update,
 * and checks what runs as the app starts. launch records every controller so that @After can
 * pause, stop and destroy each one. waitFor idles the main looper and polls a probe until it gives
 * a value or ten seconds pass. Settings that start work reads are written before the launch.
 */
package com.bravevan.myapplication.ui.navigation

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.myapplication.NewsServiceRule
import com.bravevan.myapplication.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** BaseActivity's start work, which runs before the first screen shows. */
@RunWith(AndroidJUnit4::class)
class StartWorkTest {
    /**
     * forcedUpdate lives in the companion, which is initialised when the class loads, so the file
     * exists before this rule reads it.
     */
    @get:Rule
    val service = NewsServiceRule(forcedUpdate)

    private val launched = mutableListOf<ActivityController<NavActivity>>()

    @After
    fun closeActivities() {
        // Every launched activity is taken down, so none stays alive into the next test.
        launched.forEach { it.pause().stop().destroy() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) // process-wide: back to a fresh start's
    }

    @Test
    fun aForcedUpdateWarnsAndUpgradeOpensTheStorePage() {
        val activity = launch()
        // firstOrNull gives null until a MaterialDialog is showing, and waitFor keeps polling
        // until then.
        val warning = waitFor { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().firstOrNull { it.isShowing } }
        // In this dialog the NEGATIVE slot holds the upgrade action that the test name refers to.
        warning.getActionButton(WhichButton.NEGATIVE).performClick()
        // The expected store URI uses the app's package id.
        assertEquals("market://details?id=com.bravevan.myapplication", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun nightModeFollowsTheReadersSetting() {
        // Set before the launch, because the test expects start work to read it.
        Prefs(ApplicationProvider.getApplicationContext()).nightModeEnabled = true
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aNotificationOpensItsStoryOrItsWebPageAndAnOrdinaryLaunchTheHomePage() {
        val home = launch()
        assertEquals(R.id.storiesFragment, home.navigationController.currentDestinationId())

        // An intent with KEY_URL must lead to the web view, and one with KEY_ARTICLE_ID to story
        // details. takeIf gives null until the destination matches.
        val notified = launch(Intent().putExtra(NotificationsViewModel.KEY_URL, "https://news-site.example/live"))
        waitFor { notified.navigationController.currentDestinationId().takeIf { it == R.id.webViewFragment } }

        val story = launch(Intent().putExtra(NotificationsViewModel.KEY_ARTICLE_ID, "yankees-prospect-callup"))
        waitFor { story.navigationController.currentDestinationId().takeIf { it == R.id.storyDetailsFragment } }
    }

    /**
     * The controller is recorded before setup() runs create, start, resume and visible, so it is
     * cleaned up even if setup throws.
     */
    private fun launch(intent: Intent? = null): NavActivity =
        Robolectric.buildActivity(NavActivity::class.java, intent).also { launched += it }.setup().get()

    private fun <T> waitFor(probe: () -> T?): T {
        // The deadline is 10 000 ms from the first call.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs every task posted to the main looper before each probe.
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            // check throws IllegalStateException with "timed out" once the deadline passes without
            // a value.
            check(System.currentTimeMillis() < end) { "timed out" }
            // The 20 ms pause lets other threads make progress between probes.
            Thread.sleep(20)
        }
    }

    companion object {
        /** The service's data with a forced update to 4.1.10, newer than the app's 4.1.6.1 only when compared by number. */
        val forcedUpdate = File("target/forced-update.json").apply {
            // Creates the target directory if it is missing, so writeText does not fail.
            parentFile!!.mkdirs()
            writeText(File("stubs/newsservice/news-content.json").readText().replace("\"force_version\": \"4.0.0\"", "\"force_version\": \"4.1.10\""))
        }
    }
}
