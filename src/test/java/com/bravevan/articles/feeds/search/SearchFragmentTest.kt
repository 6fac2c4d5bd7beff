/*
 * Exercises the search screen against a local news service. The service is fed a temporary copy of
 * the stub data with one added story whose id is empty. search opens the search screen only when
 * it is not already current, then types the query, so a second call submits a new query on the
 * same screen. The tests cover replaced results, the arguments a tapped result passes to the
 * details screen, errors after the server stops, recovery once a server starts again on the same
 * port, and how SearchFeedsErrorHandler maps exceptions to text.
 */
package com.bravevan.articles.feeds.search

import android.view.LayoutInflater
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.articles.databinding.FragmentSearchBinding
import com.bravevan.data.restructure.network.exceptions.NetworkException
import com.bravevan.data.restructure.network.exceptions.ServerError
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.NewsServiceRule
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.errorhandler.SearchFeedsErrorHandler
import java.io.File
import java.io.IOException
import newsservice.NewsServiceServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

@RunWith(AndroidJUnit4::class)
class SearchFragmentTest {
    // The service's stories plus one without an id, dated between the opener and the bullpen story.
    private val data = File.createTempFile("news-content", ".json").apply {
        deleteOnExit()
        // Replaces the array's opening text once, so the extra story becomes the first entry of
        // stories. The file is removed when the JVM exits.
        writeText(File("stubs/newsservice/news-content.json").readText().replaceFirst("\"stories\": [", """"stories": [
            {"type": "story", "_id": "", "display_date": "2026-04-03T09:00:00Z", "headlines": {"basic": "Innings notebook without an id"},
             "taxonomy": {"primary_section": {"_id": "/sports/yankees", "name": "Yankees"}}},"""))
    }
    private val app = AppDriver(NewsServiceRule(data))

    @get:Rule
    val rules: TestRule = app.rules

    private val opener = "Yankees take home opener behind seven sharp innings from their ace"
    private val bullpen = "How the bullpen plans to cover the late innings without its closer"

    private fun search(query: String) {
        app.waitForText("Sports")
        // Staying on the current search screen lets a second query replace the first one's results
        // there.
        if (app.activity.navigationController.currentDestinationId() != R.id.searchFragment) app.activity.navigator.goToSearchFragment()
        app.compose.waitForIdle()
        app.type(query)
    }

    @Test
    fun aSubmittedQueryShowsTheMatchingStoriesAndASecondOneReplacesThem() {
        search("bullpen")
        app.waitForText(bullpen)
        // Only stories matching the query may show, so the opener must be absent.
        assertFalse(app.screenText().contains(opener))
        search("Delgado")
        app.waitForText(opener)
        assertFalse(app.screenText().contains(bullpen))
    }

    @Test
    fun aTappedResultOpensTheDetailsAtItsPlaceAmongTheResultsThatHaveAnId() {
        // All three titles contain innings, the id-less notebook's included, so that story shows
        // among the results.
        search("innings")
        app.waitForText("Innings notebook without an id")
        app.tap(bullpen)
        app.compose.waitUntil(10_000) { app.activity.navigationController.navController.currentBackStack.value.any { it.destination.id == R.id.storyDetailsFragment } }
        val args = app.activity.navigationController.navController.getBackStackEntry(R.id.storyDetailsFragment).arguments!!
        // The story with the empty id is left out of ids and premiums. ids therefore holds two
        // entries, and the bullpen story's position is 1 among them, whatever its place on screen.
        assertArrayEquals(arrayOf("yankees-home-opener", "yankees-bullpen-plan"), args.getStringArray("ids"))
        assertArrayEquals(arrayOf("false", "true"), args.getStringArray("premiums"))
        assertEquals(1, args.getInt("position"))
    }

    @Test
    fun backOnTheSectionListAndOnSearchAfterAnotherScreenTheirErrorsShowOnScreen() {
        app.waitForText("Sports")
        // Once the server stops, every later request fails like a lost connection.
        app.service.server.stop()
        app.tap("Sports")
        app.waitForText("No internet connection")
        app.tap("Menu")
        app.tap("Help")
        // Coming back from Help must still show the section list's error, and a Retry that fails
        // again must show it again.
        app.back()
        app.waitForText("No internet connection")
        app.tap("Retry")
        app.waitForText("No internet connection")

        search("bullpen")
        app.waitForText("No internet connection")
        app.tap("Menu")
        app.tap("Help")
        app.back()
        // A new query after returning from another screen must show the error again.
        search("innings")
        app.waitForText("No internet connection")
    }

    @Test
    fun aSearchThatWorksAfterAnErrorShowsItsResultsInsteadOfTheError() {
        app.waitForText("Sports")
        val port = app.service.server.port
        app.service.server.stop()
        search("bullpen")
        app.waitForText("No internet connection")
        // Starting on the same port lets the app reach the new server at the address it already
        // uses.
        app.service.server = NewsServiceServer.start(port, dataFile = data)
        search("bullpen")
        app.waitForText(bullpen)
        assertFalse(app.screenText().any { it.startsWith("No internet connection") })
    }

    @Test
    fun theErrorHandlerTellsNoConnectionFromOtherErrorsAndHidesTheResults() {
        app.waitForText("Sports")
        // A detached binding is enough here, because the assertions read the title and visibility
        // the handler sets on its views directly.
        val binding = FragmentSearchBinding.inflate(LayoutInflater.from(app.activity), null, false)
        val handler = GlobalContext.get().get<SearchFeedsErrorHandler> { parametersOf(binding) }

        // An IOException counts as no connection and hides the results list. Other exceptions get
        // the generic message, and a ServerException shows its errors' messages joined with a
        // comma and a space.
        handler.handle(IOException("connection refused"))
        assertEquals(app.activity.getString(R.string.message_no_internet_connection), binding.errorView.title)
        assertEquals(View.VISIBLE, binding.errorView.visibility)
        assertEquals(View.GONE, binding.recyclerViewSearchResults.visibility)

        handler.handle(IllegalStateException("bad answer"))
        assertEquals(app.activity.getString(R.string.message_something_went_wrong), binding.errorView.title)
        handler.handle(NetworkException.ServerException(listOf(ServerError("Search is down."), ServerError("Try later."))))
        assertEquals("Search is down., Try later.", binding.errorView.title)
    }
}
