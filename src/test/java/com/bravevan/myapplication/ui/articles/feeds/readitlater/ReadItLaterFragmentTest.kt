/*
 * Checks the bookmarks screen reached through the menu. A signed-out reader is asked to sign in,
 * and a signed-in reader sees a story saved through the repository beforehand. Both tests wait for
 * the home list first, so the app and Koin are running before Prefs or the repository are used.
 */
package com.bravevan.myapplication.ui.articles.feeds.readitlater

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class ReadItLaterFragmentTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun signedOutBookmarksAsksToSignIn() {
        app.waitForText("Yankees take home opener")
        app.tap("Menu")
        app.tap("Bookmarks")
        app.waitForText("Sign in to keep a reading list.")
        assertEquals(R.id.bookmarksFragment, app.activity.navigationController.navController.currentDestination?.id)
    }

    @Test
    fun signedInBookmarksListsTheSavedStory() {
        app.waitForText("Yankees take home opener")
        val koin = GlobalContext.get()
        // A uid and token in Prefs are what make the repository treat the reader as signed in.
        koin.get<Prefs>().apply { userUid = "reader-1"; authToken = "token-1" }
        // runBlocking waits until the save is done, so the screen opened next has to load the
        // saved story.
        runBlocking { koin.get<ReadLaterRepository>().saveStory("yankees-prospect-callup") }
        app.tap("Menu")
        app.tap("Bookmarks")
        app.waitForText("Top shortstop prospect called up from Triple-A")
        assertEquals(R.id.bookmarksFragment, app.activity.navigationController.navController.currentDestination?.id)
    }
}
