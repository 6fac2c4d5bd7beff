/*
 * Checks the home-feed preference picker against the stored HOME_FEED int and the analytics log.
 * openPicker waits for the feed to load, composes the picker over the app, and then opens it.
 * LogLines keeps only the log lines that start with the analytics prefix, so logged holds just
 * this screen's events.
 */
package app.ui.homefeed

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.LogLines
import com.bravevan.myapplication.show
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** The home-feed preference picker, composed over the running app as the settings list that holds it would. */
@RunWith(AndroidJUnit4::class)
class HomeFeedPreferenceTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    private val prefs get() = GlobalContext.get().get<Prefs>()

    @get:Rule
    val log = LogLines("Analytics: home feed")
    private val logged get() = log.lines

    private fun openPicker() {
        app.waitForText("Yankees take home opener")
        app.show("home-feed-preference")
        app.compose.waitForIdle()
        app.tap("Home Feed Preference")
    }

    @Test
    fun thePickerShowsTheSavedChoiceAndOffersEachPreference() {
        // commit rather than apply, so the value is written before the picker reads it. The value
        // 1 is shown as Latest News.
        prefs.preferences.edit().putInt("HOME_FEED", 1).commit()
        openPicker()
        app.waitForText("Top Stories")
        val screen = app.screenText()
        for (text in listOf("Home Feed Preference Latest News", "Top Stories", "Latest News")) assert(text in screen) { "$text not in $screen" }
    }

    @Test
    fun aChosenPreferenceIsStoredLoggedAndShown() {
        openPicker()
        app.tap("Latest News")
        // Choosing Latest News stores 1, and the log gets exactly one line, carrying the choice's
        // analytics value.
        assertEquals(1, prefs.preferences.getInt("HOME_FEED", 0))
        assertEquals(listOf("Analytics: home feed preference latestNews"), logged)
        assert("Home Feed Preference Latest News" in app.screenText())
        // Top Stories gone from the screen means the picker closed after the choice.
        assert("Top Stories" !in app.screenText())
    }
}
