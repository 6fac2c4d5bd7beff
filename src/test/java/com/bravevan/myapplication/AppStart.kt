package com.bravevan.myapplication

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.bravevan.myapplication.ui.navigation.NavActivity
import newsservice.NewsServiceServer
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (scripts/start.sh): launches NavActivity as the launcher does, with the news service
 * replacement running, then takes the reader's steps given in the system property start.steps
 * (";"-separated: "tap:TEXT", "swipe:left|right", "type:TEXT", "go:search", "pull", "back", "drawer", "wait:TEXT", "stop-service", "start-service", "show:NAME" (HostedScreens.kt),
 * "notify:KEY=VALUE" (a tapped notification's new intent with that extra)), prints the screen as text after each, with a
 * "sent:" line for each intent that the app started outside itself, and writes it to target/screenshots/start-N.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun start() {
        settle()
        show(0, "launch", app.followStartedActivities())
        // An unset property means no steps. Blank pieces between ";" are skipped.
        val steps = System.getProperty("start.steps").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> app.tap(arg)
                "swipe" -> app.swipe(arg)
                "type" -> app.type(arg)
                "go" -> when (arg) { "search" -> app.activity.navigator.goToSearchFragment(); else -> error("unknown route $arg") }
                "pull" -> app.pullToRefresh()
                "back" -> app.back()
                "drawer" -> app.openDrawer()
                "wait" -> app.waitForText(arg)
                "stop-service" -> app.service.server.stop()
                "start-service" -> app.service.server = NewsServiceServer.start(app.service.server.port)
                "show" -> app.show(arg)
                "notify" -> arg.split("=", limit = 2).let { (key, value) ->
                    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, Intent(app.activity, NavActivity::class.java).putExtra(key, value))
                }
                else -> error("unknown step $step")
            }
            settle()
            val before = app.top
            val sent = app.followStartedActivities()
            // If a new activity came on top, the driver settles again so its content loads before
            // printing.
            if (app.top !== before) settle()
            show(i + 1, step, sent)
        }
    }

    /** Gives the app up to two seconds to load what the last step asked for. */
    private fun settle() {
        val end = System.currentTimeMillis() + 2_000
        var last = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            app.compose.waitForIdle()
            val now = app.screenText()
            // It returns early only when two readings 200 ms apart match and hold more than eight
            // texts. A sparser screen always waits the full two seconds.
            if (now == last && now.size > 8) return
            last = now
            Thread.sleep(200)
        }
    }

    private fun show(n: Int, step: String, sent: List<String>) {
        // Screenshots are numbered by step. Number 0 is the launch.
        val png = app.screenshot("start-$n")
        println("---- screen after $step ----")
        (app.screenText().filter { it.isNotBlank() } + sent).forEach { println("  $it") }
        println("(picture: ${png.absolutePath})")
    }
}
