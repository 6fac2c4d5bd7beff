/*
 * Runs the stories repository from the app's Koin graph against a local news service that is
 * started for each test and fed by the same data file the test parses. One test compares the top
 * stories with that file. The other sends failing requests and checks how the error mapper
 * classifies them: first a server error, then a stopped server.
 */
package com.bravevan.data.restructure.repository

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.data.restructure.network.exceptions.NetworkException
import com.bravevan.data.restructure.network.mapper.GeneralErrorMapper
import com.bravevan.myapplication.di.appModule
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.runBlocking
import newsservice.NewsServiceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

@RunWith(AndroidJUnit4::class)
class NewsServiceRepositoryTest {
    private lateinit var server: NewsServiceServer
    private lateinit var koin: Koin

    @Before
    fun startServiceAndKoin() {
        server = NewsServiceServer.start()
        // Set before any Koin lookup so the repository's requests reach this server's base URL.
        System.setProperty("news.service.url", server.baseUrl)
        koin = GlobalContext.get() // started by the app, with appModule
    }

    @After
    fun stopAll() {
        // Stopping Koin lets the next test's app start a fresh graph.
        stopKoin()
        server.stop()
        System.clearProperty("news.service.url")
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun topStoriesAreTheDataFilesTopStoriesInOrder() = runBlocking {
        val content = Moshi.Builder().build().adapter(Map::class.java).lenient()
            .fromJson(File("stubs/newsservice/news-content.json").readText()) as Map<String, Any>
        val stories = (content["stories"] as List<Map<String, Any>>).associateBy { it["_id"] }
        // Keeps the file's top_stories order: ids [a, b] give [headline of a, headline of b], and
        // an id with no story fails on !!.
        val expected = (content["top_stories"] as List<String>).map { (stories[it]!!["headlines"] as Map<*, *>)["basic"] }

        val top = koin.get<StoriesRepository>().getTopStories()

        assertEquals(expected, top.map { it.headline })
    }

    @Test
    fun failuresMapToTheServersMessageOrToNoConnectivity() = runBlocking {
        val repository = koin.get<StoriesRepository>()
        val mapper = koin.get<GeneralErrorMapper>()

        // !! fails the test if the call returned instead of throwing.
        val unknown = runCatching { repository.getStory("no-such-story") }.exceptionOrNull()!!
        val serverError = mapper.map(unknown) as NetworkException.ServerException
        assertEquals(listOf("No story with id 'no-such-story'."), serverError.errorResponse.map { it.message })

        // With the server gone, the next request cannot connect, and the mapper must report that
        // as no connectivity.
        server.stop()
        val offline = runCatching { repository.getTopStories() }.exceptionOrNull()!!
        assertTrue(mapper.map(offline) is NetworkException.NoConnectivityException)
    }
}
