package com.bravevan.myapplication.ui.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.R
import newsservice.NewsServiceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NavActivityTest {
    private lateinit var server: NewsServiceServer

    @Before
    fun startService() {
        server = NewsServiceServer.start()
        System.setProperty("news.service.url", server.baseUrl)
    }

    @After
    fun stopService() {
        stopKoin()
        server.stop()
        System.clearProperty("news.service.url")
    }

    @Test
    fun launchShowsTheTopStoriesFromTheService() {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()

        val list = waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val shown = texts(list)
        assertTrue("top story on screen: $shown", shown.any { it.isNotBlank() })
        assertNotNull(activity.findViewById<View>(R.id.root_frame))
        assertEquals(R.id.storiesFragment, activity.navigationController.currentDestinationId())
    }

    private fun <T> waitFor(timeoutMs: Long = 10_000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
