package com.bravevan.myapplication

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.graphics.Rect
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.isRoot
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.swipeDown
import androidx.test.espresso.action.ViewActions.swipeLeft
import androidx.test.espresso.action.ViewActions.swipeRight
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.hamcrest.CoreMatchers.allOf
import org.hamcrest.CoreMatchers.`is`
import app.ui.drawer.showDrawer
import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.google.firebase.database.FirebaseDatabase
import model.SurveyInfo
import model.SurveyLink
import model.SurveyTexts
import viewmodel.SurveyViewModel
import java.io.File
import newsservice.NewsServiceServer
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import timber.log.Timber

/** Runs the news service replacement around a test and points the app's HTTP client at it. */
class NewsServiceRule(private val dataFile: File = File("stubs/newsservice/news-content.json")) : ExternalResource() {
    /**
     * AppStart's start-service step replaces this, which is why it is a var.
     */
    lateinit var server: NewsServiceServer

    override fun before() {
        server = NewsServiceServer.start(dataFile = dataFile)
        System.setProperty("news.service.url", server.baseUrl)
    }

    override fun after() {
        // Koin is stopped after every test so that the next activity launch can start it again.
        stopKoin()
        server.stop()
        System.clearProperty("news.service.url")
    }
}

/** Collects the app's log lines that start with [prefix] while a test runs (what the analytics log). */
class LogLines(private val prefix: String) : ExternalResource() {
    val lines = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (message.startsWith(prefix)) lines += message
        }
    }

    override fun before() = Timber.plant(tree)

    override fun after() = Timber.uproot(tree)
}

/** Launches the app the way its launcher does, with the service replacement running, and drives it as a reader would. */
class AppDriver(
    val service: NewsServiceRule = NewsServiceRule(),
    val compose: AndroidComposeTestRule<ActivityScenarioRule<NavActivity>, NavActivity> = createAndroidComposeRule()
) {
    /**
     * The service is the outer rule. The server is up and its URL property is set before the
     * activity launches, and the server stops only after the activity is gone.
     */
    val rules: TestRule = RuleChain.outerRule(service).around(compose)
    val activity: NavActivity get() = compose.activity

    /** An activity of the app's own other than NavActivity (the gallery) that the app started and that is now on top. */
    var top: ActivityController<ComponentActivity>? = null

    /** Every text on screen: the Compose toolbar and tabs first, then the Views'; for an activity on top, its title and texts. */
    fun screenText(): List<String> = (top?.let { listOf(it.get().title.toString()) } ?: composeTexts()) + windows().flatMap { texts(it) }

    /**
     * Takes the activities that the app started since the last call, as the system would: one of the app's own
     * (not NavActivity) is launched with its intent and goes on top; each other is described in a returned
     * "sent:" line (for a chooser, the intent inside it), since no other app runs here.
     */
    fun followStartedActivities(): List<String> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.mapNotNull { sent ->
        val own = sent.component?.takeIf { it.packageName == activity.packageName && it.className != NavActivity::class.java.name }
        @Suppress("UNCHECKED_CAST")
        if (own != null) null.also { top = Robolectric.buildActivity(Class.forName(own.className) as Class<ComponentActivity>, sent).setup() }
        else {
            // For a chooser the wrapped intent is described. A chooser without one is described as
            // itself.
            val intent = (if (sent.action == Intent.ACTION_CHOOSER) sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) else null) ?: sent
            // The line shows the data, or else the MIME type, or else the component. For example:
            // sent: android.intent.action.SEND text/plain "a\nb". Newlines are escaped so each
            // intent stays on one printed line.
            listOfNotNull("sent:", intent.action, intent.data?.toString() ?: intent.type ?: intent.component?.flattenToShortString(),
                intent.getStringExtra(Intent.EXTRA_TEXT)?.let { "\"${it.replace("\n", "\\n")}\"" }).joinToString(" ")
        }
    }.toList()

    /** Back: finishes the activity on top if there is one, else goes back in NavActivity. */
    fun back() {
        val over = top ?: return activity.onBackPressedDispatcher.onBackPressed()
        over.get().onBackPressedDispatcher.onBackPressed()
        // The activity on top is torn down only if its back handling finished it. Otherwise it
        // stays on top.
        if (over.get().isFinishing) { over.pause().stop().destroy(); top = null }
    }

    /** The shown windows' roots: the activity's, then the dialogs and sheets over it (only the top activity's window while one is on top). */
    fun windows(): List<View> = top?.let { listOf(it.get().window.decorView) } ?: Class.forName("android.view.WindowManagerGlobal").let { wmg ->
        @Suppress("UNCHECKED_CAST")
        (wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg.getMethod("getInstance").invoke(null)) as List<View>)
            .filter { it.isShown }.sortedBy { it != activity.window.decorView }
    }

    fun waitForText(text: String, timeoutMs: Long = 10_000) {
        try {
            // The match is on substrings, so "Sign" also matches "Sign in".
            compose.waitUntil(timeoutMs) { screenText().any { it.contains(text) } }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not on screen: ${screenText()}", e)
        }
    }

    /** Taps the View or Compose element that shows [text] or is described by it, scrolling it into view first. */
    fun tap(text: String) {
        // A View counts only when its text or description equals text exactly and part of it is
        // visible on screen.
        val shows = { v: View -> (v is TextView && v.text.toString() == text || v.contentDescription?.toString() == text) && v.getGlobalVisibleRect(Rect()) }
        val node = hasText(text) or hasContentDescription(text)
        // Windows are searched last-first, so a dialog or sheet wins over the activity beneath it.
        var view = windows().reversed().firstNotNullOfOrNull { w -> findView(w, shows) }
        if (view == null && compose.onAllNodes(node).fetchSemanticsNodes().isEmpty()) {
            // Not on screen: scroll the lists down (Views, then Compose's lazy ones) until it shows.
            val lists = windows().reversed().mapNotNull { w -> findView(w) { it.canScrollVertically(1) } }
            for (list in lists) while (view == null && list.canScrollVertically(1)) {
                // The list scrolls half its height per step, so no row is skipped between checks.
                list.scrollBy(0, list.height / 2); compose.waitForIdle()
                view = findView(list, shows)
            }
            val lazy = compose.onAllNodes(hasScrollToNodeAction())
            // Every lazy list is tried. runCatching ignores the lists that do not hold the node.
            if (view == null) (0 until lazy.fetchSemanticsNodes().size).forEach { runCatching { lazy[it].performScrollToNode(node) } }
        }
        if (view != null) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            // Focusing first means a later type() finds this field focused.
            if (view.isFocusableInTouchMode) view.requestFocus()
            // The tap goes to the nearest clickable ancestor, since the label itself is often not
            // clickable. If none is clickable, first throws.
            generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        } else {
            val match = compose.onAllNodes(node)[0]
            // This fails with that message when no node matches.
            match.fetchSemanticsNode("\"$text\" not on screen")
            // The scroll fails for a node outside any scrollable parent, and that failure is
            // ignored.
            runCatching { match.performScrollTo() }
            match.performClick()
        }
        compose.waitForIdle()
    }

    /** Swipes the pager or list on screen towards [direction] ("left" shows what lies to the right). */
    fun swipe(direction: String) {
        // Swiping left scrolls towards positive x, so "left" checks canScrollHorizontally(1).
        val dir = if (direction == "left") 1 else -1
        val target = windows().reversed().firstNotNullOfOrNull { w -> findView(w) { it.canScrollHorizontally(dir) } }
            ?: throw AssertionError("nothing on screen to swipe $direction")
        onView(`is`(target)).perform(if (dir == 1) swipeLeft() else swipeRight())
        compose.waitForIdle()
    }

    /** Types [text] into the focused or only text field and submits it where the field has an action. */
    fun type(text: String) {
        val fields = windows().reversed().flatMap { w -> allViews(w).filterIsInstance<EditText>() }
        // The focused field wins, then the only field. Several unfocused fields fall through to
        // the Compose fields.
        val field = fields.firstOrNull { it.isFocused } ?: fields.singleOrNull()
        if (field != null) {
            field.requestFocus(); field.setText(text)
            (field.imeOptions and EditorInfo.IME_MASK_ACTION).let { if (it != EditorInfo.IME_ACTION_NONE) field.onEditorAction(it) }
        } else {
            val nodes = compose.onAllNodes(hasSetTextAction())
            val all = nodes.fetchSemanticsNodes()
            val i = all.indexOfFirst { it.config.getOrNull(SemanticsProperties.Focused) == true }.takeIf { it >= 0 }
                ?: if (all.size == 1) 0 else throw AssertionError("no focused or only text field on screen to type \"$text\" into")
            nodes[i].performTextReplacement(text)
            // The IME action is sent only where the node supports it, and a failing action is
            // ignored.
            if (SemanticsActions.OnImeAction in all[i].config) runCatching { nodes[i].performImeAction() }
        }
        compose.waitForIdle()
    }

    fun findView(root: View, match: (View) -> Boolean): View? {
        // A hidden view's whole subtree is skipped, so nothing under a hidden parent matches.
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
                // The open state lives in this composition. Closing hides the drawer, but the
                // ComposeView stays added.
                showDrawer(open, categories.categoriesLiveData.value.orEmpty(), { categories.whenCategoryClicked(it as NavItem) }, { open = false }, onAction = {})
            }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        compose.waitForIdle()
    }

    /** Pulls the shown list down to refresh it. */
    fun pullToRefresh() {
        // The cast throws when the activity's window holds no SwipeRefreshLayout.
        val swipe = findView(activity.window.decorView) { it is SwipeRefreshLayout } as SwipeRefreshLayout
        onView(allOf(withId(swipe.id), isDisplayed())).perform(swipeDown())
        // The widget reports the pull once its spinner has settled, which takes drawn frames;
        // the host draws none, so report it as the widget would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        compose.waitForIdle()
    }

    /**
     * Opens [screen], which no route of the app reaches, the way the screen that hosts it would: as a
     * destination it adds to the running nav graph (a sheet for a dialog), so back and the screen's own
     * popBackStack leave it.
     */
    fun host(screen: Class<out Fragment>) {
        val nav = activity.navigationController.navController
        val destination = if (DialogFragment::class.java.isAssignableFrom(screen))
            nav.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java).createDestination().setClassName(screen.name)
        else nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().setClassName(screen.name)
        // A fresh view id keeps the destinations added by repeated calls from clashing with the
        // graph's ids.
        nav.graph.addDestination(destination.apply { id = View.generateViewId() })
        nav.navigate(destination.id)
        compose.waitForIdle()
    }

    /** Puts records of these campaigns for this device in the database stand-in, as the app's campaign sync writes them. */
    fun putDeviceCampaigns(vararg ids: String) {
        // Robolectric's device has no Android ID until one is given; a phone always has one.
        val device = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
            ?: "robolectric-device".also { Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, it) }
        // One record is written at devices/<device>/campaigns/<id>/dateOfFirstActivate for each
        // id.
        for (id in ids) FirebaseDatabase.getInstance().reference.child("devices/$device/campaigns/$id/dateOfFirstActivate").setValue("2026-04-01")
    }

    /** Leaves a survey in the activity's SurveyViewModel, as the survey's own screens do before its outro. */
    fun putSurvey(info: SurveyInfo = SurveyInfo("reader-survey", "survey_outro", "How do you read the news?",
        SurveyTexts("Thanks for your answers!", "They help us make the app better for every reader.", SurveyLink("https://www.news-site.example/survey")))) {
        ViewModelProvider(activity)[SurveyViewModel::class.java].surveyInfo = info
    }

    /** Writes what the window shows to target/screenshots/[name].png. */
    fun screenshot(name: String): File {
        val root = activity.window.decorView
        // The bitmap takes the activity's size. Anything a window draws beyond it is clipped.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        windows().forEach { w ->
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
        }
        return File("target/screenshots/$name.png").apply {
            // Creates target/screenshots on first use. An existing file of the same name is
            // overwritten.
            parentFile!!.mkdirs()
            outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun allViews(v: View): List<View> = if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        // Password fields are shown as one dot per character, so typed secrets never appear in
        // printed text.
        v is TextView -> listOf(if (v.transformationMethod is PasswordTransformationMethod) "•".repeat(v.length()) else v.text.toString())
        v is WebView -> listOf("page: ${v.url}")
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes()
        .flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten() }
        .map { it.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)) }
        .mapNotNull { texts -> texts.joinToString(" ").takeIf { texts.isNotEmpty() } }
        .distinct()
}
