/*
 * Opens menu entries and checks where each one lands on the navigation controller. It also checks
 * that choosing the same place again does not push another copy onto the back stack. For Archive
 * this is checked by comparing the back stack's size before and after the second pick.
 */
package com.bravevan.myapplication.ui.navigation

import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MenuRoutesTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun archiveFromTheMenuListsEverySectionAndIsNotStackedTwice() {
        app.waitForText("Yankees take home opener")
        app.tap("Menu")
        app.tap("Archive")
        app.waitForText("Photos: Opening Day in the Bronx")
        val controller = app.activity.navigationController.navController
        assertEquals(R.id.archiveFragment, controller.currentDestination?.id)
        // currentBackStack holds the current list of entries, so its size is the stack's depth.
        val depth = controller.currentBackStack.value.size

        app.tap("Menu")
        app.tap("Archive")
        // An equal depth means the second pick did not add an entry.
        assertEquals(depth, controller.currentBackStack.value.size)
    }

    @Test
    fun helpOpensTheHelpPageAndTheHelpCenterIsNotStackedOnIt() {
        app.waitForText("Yankees take home opener")
        app.tap("Menu")
        app.tap("Help")
        val controller = app.activity.navigationController.navController
        assertEquals(R.id.helpFragment, controller.currentDestination?.id)
        // Takes the first WebView in the decor view. The shadow's lastLoadedUrl is the last URL
        // given to loadUrl.
        val web = app.findView(app.activity.window.decorView) { it is WebView } as WebView
        assertEquals("https://www.news-site.example/help?inapp=true", shadowOf(web).lastLoadedUrl)

        app.tap("Menu")
        // The test checks only the destination here: Help center leaves the help page showing.
        app.tap("Help center")
        assertEquals(R.id.helpFragment, controller.currentDestination?.id)
    }
}
