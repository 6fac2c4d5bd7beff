/*
 * Drives the story details screen through AppDriver against a local news service that serves an
 * altered copy of the stub stories. The tests cover opening a story from the home list, list
 * items, swiping to the next story, the gallery, bookmarking, sharing, the sign-in prompt, and
 * error then retry. Each test first waits for text on the launched home screen, because taps find
 * their targets by the text on screen. Tests that read or change app state get objects from the
 * Koin global context, so they must run after the app has started it.
 */
package com.bravevan.myapplication.ui.articles.details

import android.content.Intent
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.swipeLeft
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.data.restructure.network.Resource
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.NewsServiceRule
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.details.gallery.GalleryActivity
import com.bravevan.myapplication.utils.custom_view.image_view.AdvanceImageView
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import newsservice.NewsServiceServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class StoryDetailsTest {
    // The service's stories, the AL East preview's list with a first item that has no content.
    private val data = File.createTempFile("news-content", ".json").apply {
        // Each test instance writes its own temp copy of the data, and deleteOnExit removes these
        // copies when the JVM ends.
        deleteOnExit()
        // replaceFirst inserts a text item with no content key just before the first item that
        // begins "Can the division's". The match must be exact, spacing included, or the data is
        // left unchanged.
        writeText(File("stubs/newsservice/news-content.json").readText().replaceFirst(
            "{\"type\": \"text\", \"content\": \"Can the division's", "{\"type\": \"text\"},\n{\"type\": \"text\", \"content\": \"Can the division's"))
    }
    /**
     * The rule serves the altered file, so this class's app reads that file and not the stub.
     */
    private val app = AppDriver(NewsServiceRule(data))

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * The same title finds the row on the home list and then confirms that the details header
     * shows.
     */
    private val opener = "Yankees take home opener behind seven sharp innings from their ace"

    /**
     * Taps the row and then waits for a body line, so callers continue only once the story's
     * content is on screen.
     */
    private fun openOpener() {
        app.waitForText(opener)
        app.tap(opener)
        app.waitForText("Marco Delgado needed 94 pitches")
    }

    @Test
    fun tappingAStoryOnTheHomeListShowsIt() {
        openOpener()
        // After opening, the title shows again in the details view, and a line from late in the
        // body shows too.
        app.waitForText(opener)
        app.waitForText("Attendance: 47,108")
        assertEquals(R.id.storyDetailsFragment, app.activity.navigationController.currentDestinationId())
    }

    @Test
    fun aListItemWithoutContentShowsAsAnEmptyRowAmongTheOthers() {
        // The item inserted without content sits in this list. The test checks that the questions
        // on either side of it still render.
        app.waitForText("Sports")
        app.tap("Sports")
        app.tap("AL East preview: five questions for the first month")
        app.waitForText("Can the division's best rotation stay healthy through April?")
        app.waitForText("Does a 10-game road trip in week two decide anything?")
    }

    @Test
    fun swipingShowsTheNextStoryOfTheList() {
        openOpener()
        // The next story's text must be absent before the swipe, so the wait that follows proves
        // the swipe brought it in.
        assertFalse(app.screenText().any { it.contains("Riders will pay about 4 percent more") })
        onView(withId(R.id.view_pager)).perform(swipeLeft())
        app.waitForText("Riders will pay about 4 percent more")
    }

    @Test
    fun theGalleryRowOpensTheGalleryWithEachImage() {
        app.waitForText("Sports")
        app.tap("Sports")
        app.tap("Photos: Opening Day in the Bronx")
        app.waitForText("3 photos")
        app.tap("3 photos")
        // Robolectric records the started intent without launching it, so the test launches the
        // gallery by hand from that intent.
        val intent = shadowOf(app.activity).nextStartedActivity
        ActivityScenario.launch<GalleryActivity>(intent).onActivity { gallery ->
            assertEquals("Opening Day in the Bronx", gallery.title)
            // Takes the first child of the content view and then its first child as the column of
            // images. A change to the gallery's layout breaks these casts.
            val column = (gallery.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
            // Counts only AdvanceImageView children, so other rows in the column are not counted.
            // The expected 3 matches the "3 photos" row.
            assertEquals(3, (0 until column.childCount).count { column.getChildAt(it) is AdvanceImageView })
        }
    }

    @Test
    fun theBookmarkSavesAndRemovesTheStory() {
        app.waitForText(opener)
        val koin = GlobalContext.get()
        // A user uid and token in Prefs make the reader signed in. They are set after the home
        // list shows, so Koin is already started.
        koin.get<Prefs>().apply { userUid = "reader-1"; authToken = "token-1" }
        // Collects every value the flow emits and keeps the Success values. single() throws unless
        // there is exactly one. The function then reports whether the opener's id is among that
        // one value's items.
        fun saved() = runBlocking { koin.get<ReadLaterRepository>().checkReadItLater().toList() }
            .filterIsInstance<Resource.Success<List<StoryItem>>>().single().data.any { it.id == "yankees-home-opener" }
        openOpener()
        // The bookmark is found by its view id in the decor view and clicked directly, not by
        // text.
        val bookmark = { app.findView(app.activity.window.decorView) { it.id == R.id.bookmark_btn }!!.performClick() }
        bookmark()
        // Polls saved() for up to 10 000 ms, so the save has time to reach the repository.
        app.compose.waitUntil(10_000) { saved() }
        // A second click must remove the story, so the wait for false proves the button toggles.
        bookmark()
        app.compose.waitUntil(10_000) { !saved() }
    }

    @Test
    fun theToolbarSharesTheStoryAndOpensTheProfileSheet() {
        openOpener()
        app.tap("Share")
        // The Share tap starts a SEND intent directly, not a chooser. Its text is the title, a
        // newline, then the story's link.
        val share = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("$opener\nhttps://www.news-site.example/yankees/2026/04/yankees-take-home-opener.html", share.getStringExtra(Intent.EXTRA_TEXT))
        app.tap("Profile")
        assertEquals(R.id.profileDialogFragment, app.activity.navigationController.currentDestinationId())
    }

    @Test
    fun aSignedOutReadersBookmarkOpensTheLoginPromptWhoseSignInOpensTheLoginSheet() {
        openOpener()
        // No Prefs are set in this test, so the reader is signed out when the bookmark is tapped.
        app.tap("Bookmark")
        app.waitForText("Sign in to save stories")
        assertEquals(R.id.loginScreenFragment, app.activity.navigationController.currentDestinationId())
        app.tap("Sign in")
        assertEquals(R.id.auth0Fragment, app.activity.navigationController.currentDestinationId())
    }

    @Test
    fun withTheServiceDownTheErrorShowsAndRetryLoadsTheStory() {
        app.waitForText(opener)
        // The port is kept so that the replacement server answers at the address the app already
        // uses.
        val port = app.service.server.port
        app.service.server.stop()
        app.tap(opener)
        app.waitForText("Something went wrong")

        // A new server on the same port serves the data again, so Retry can load the story.
        app.service.server = NewsServiceServer.start(port)
        app.tap("Retry")
        app.waitForText("Marco Delgado needed 94 pitches")
    }
}
