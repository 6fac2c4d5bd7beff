/*
 * Tests for the in-app web page. One test reaches it through a section tab and another through
 * openWebArticle. openedPage waits for navigation to reach the web view destination, then finds
 * the WebView in the window's view tree. Robolectric's shadows then expose the last loaded URL,
 * the chrome client (for progress) and the web view client (for link handling). Activities started
 * for links are read from the activity's shadow.
 */
package com.bravevan.myapplication.ui.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WebViewFragmentTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    private fun openedPage(): WebView {
        // Up to 10 seconds for the destination change, then waitForIdle so the WebView exists in
        // the hierarchy before the search.
        app.compose.waitUntil(10_000) { app.activity.navigationController.currentDestinationId() == R.id.webViewFragment }
        app.compose.waitForIdle()
        return app.findView(app.activity.window.decorView) { it is WebView } as WebView
    }

    @Test
    fun theTicketsTabOpensItsPageWithProgressAndBackLeavesIt() {
        app.waitForText("Tickets")
        // The last section tab sits past the screen's edge until the strip scrolls to it.
        app.compose.onNodeWithText("Tickets").performScrollTo().performClick()
        val page = openedPage()
        // The app appends inapp=true as the URL's first query parameter.
        assertEquals("https://www.news-site.example/yankees/tickets?inapp=true", shadowOf(page).lastLoadedUrl)

        // Calling the chrome client directly stands in for page loading, which Robolectric does
        // not perform.
        shadowOf(page).webChromeClient.onProgressChanged(page, 40)
        // The progress bar is a sibling of the WebView, so it is looked up from the WebView's
        // parent.
        assertEquals(40, (page.parent as View).findViewById<ProgressBar>(R.id.progressBar)!!.progress)

        app.tap("Back")
        assertEquals(R.id.storiesFragment, app.activity.navigationController.currentDestinationId())
    }

    @Test
    fun aQueryGetsInappJoinedAndMailOrPhoneLinksOpenTheirApps() {
        app.waitForText("Sports")
        app.activity.openWebArticle("https://www.news-site.example/search?q=tickets")
        val page = openedPage()
        // With a query already present, inapp=true is joined with & instead of ?.
        assertEquals("https://www.news-site.example/search?q=tickets&inapp=true", shadowOf(page).lastLoadedUrl)

        val client = shadowOf(page).webViewClient
        val started = shadowOf(app.activity)
        // true means the client handled the link itself, here by starting a SENDTO activity with
        // the same URI.
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:tickets@news-site.example"))
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("mailto:tickets@news-site.example", it.dataString) }
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:5551234"))
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:5551234", it.dataString) }
        // A plain web link returns false, so the WebView loads it and the null check below
        // confirms no activity was started.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://www.news-site.example/yankees"))
        assertNull(started.nextStartedActivity)
    }
}
