package com.bravevan.myapplication

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isRoot
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.swipeDown
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.hamcrest.CoreMatchers.allOf
import app.ui.drawer.showDrawer
import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.myapplication.ui.navigation.NavActivity
import java.io.File
import newsservice.NewsServiceServer
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.koin.core.context.stopKoin

/** Runs the news service replacement around a test and points the app's HTTP client at it. */
class NewsServiceRule(private val dataFile: File = File("stubs/newsservice/news-content.json")) : ExternalResource() {
    lateinit var server: NewsServiceServer

    override fun before() {
        server = NewsServiceServer.start(dataFile = dataFile)
        System.setProperty("news.service.url", server.baseUrl)
    }

    override fun after() {
        stopKoin()
        server.stop()
        System.clearProperty("news.service.url")
    }
}

/** Launches the app the way its launcher does, with the service replacement running, and drives it as a reader would. */
class AppDriver(
    val service: NewsServiceRule = NewsServiceRule(),
    val compose: AndroidComposeTestRule<ActivityScenarioRule<NavActivity>, NavActivity> = createAndroidComposeRule()
) {
    val rules: TestRule = RuleChain.outerRule(service).around(compose)
    val activity: NavActivity get() = compose.activity

    /** Every text on screen: the Compose toolbar and tabs first, then the Views'. */
    fun screenText(): List<String> = composeTexts() + windows().flatMap { texts(it) }

    /** The shown windows' roots: the activity's, then the dialogs and sheets over it. */
    fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { wmg ->
        @Suppress("UNCHECKED_CAST")
        (wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg.getMethod("getInstance").invoke(null)) as List<View>)
            .filter { it.isShown }.sortedBy { it != activity.window.decorView }
    }

    fun waitForText(text: String, timeoutMs: Long = 10_000) {
        try {
            compose.waitUntil(timeoutMs) { screenText().any { it.contains(text) } }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not on screen: ${screenText()}", e)
        }
    }

    /** Taps the View or Compose element that shows [text] or is described by it. */
    fun tap(text: String) {
        val view = windows().reversed().firstNotNullOfOrNull { w -> findView(w) { it is TextView && it.text.toString() == text } }
        if (view != null) {
            generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        } else {
            compose.onAllNodes(hasText(text) or hasContentDescription(text))[0].performClick()
        }
        compose.waitForIdle()
    }

    fun findView(root: View, match: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Opens the category drawer over the running screen as a host would (the app has no control for it). */
    fun openDrawer() {
        val categories = activity.categoryViewModel
        activity.addContentView(ComposeView(activity).apply {
            setContent {
                var open by remember { mutableStateOf(true) }
                showDrawer(open, categories.categoriesLiveData.value.orEmpty(), { categories.whenCategoryClicked(it as NavItem) }, { open = false }, onAction = {})
            }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        compose.waitForIdle()
    }

    /** Pulls the shown list down to refresh it. */
    fun pullToRefresh() {
        val swipe = findView(activity.window.decorView) { it is SwipeRefreshLayout } as SwipeRefreshLayout
        onView(allOf(withId(swipe.id), isDisplayed())).perform(swipeDown())
        // The widget reports the pull once its spinner has settled, which takes drawn frames;
        // the host draws none, so report it as the widget would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        compose.waitForIdle()
    }

    /** Writes what the window shows to target/screenshots/[name].png. */
    fun screenshot(name: String): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        windows().forEach { w ->
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
        }
        return File("target/screenshots/$name.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes()
        .flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten() }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
        .distinct()
}
