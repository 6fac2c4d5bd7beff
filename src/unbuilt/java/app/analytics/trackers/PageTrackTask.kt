/*
 * Records one page hit. It sets the page_type variable by reflection, moves the session's current
 * page aside and builds a new page from the URL. It then clears the session's f and g collections,
 * cancels the children of value.c and launches new work with a fresh hh.c_2 for that URL. As a
 * Function0, it can be called inline or posted by MarfeelTracker.
 */
package app.analytics.trackers

import androidx.lifecycle.F_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageTrackTask(
    val tracker: MarfeelTracker,
    val pageType: String?,
    val url: String?
) : Function0<Unit> {

    override fun invoke() {
        // Looked up by name so a missing method is ignored
        try {
            // Any failure is swallowed, including a missing method or an exception raised inside
            // setPageVar, so the hit carries on either way.
            val compass = lh.a_2.a_5
            compass.javaClass.getMethod("setPageVar", String::class.java, String::class.java)
                .invoke(compass, "page_type", pageType)
        } catch (e: Throwable) {}

        // trackArticle may pass a null url; with no page to name, no hit is recorded.
        val pageUrl = url ?: return
        // Reached only with a non-null url. MarfeelTracker.initialize assigns this field, so a hit
        // sent before initialization throws here.
        if (lh.a_2.b().b == null) {
            throw IllegalStateException("Compass not initialized. Make sure CompassTracking::initialize has been called")
        }

        lh.a_2.a()

        val session = lh.a_2.b()
        val page = gh.b(pageUrl)
        // The old page is read before c is overwritten, so its a carries into d. On the first hit
        // c is null and d keeps its earlier value.
        val previousPage = session.c
        if (previousPage != null) {
            session.d = previousPage.a
        }
        session.c = page
        lh.a_2.b().f.clear()
        lh.a_2.b().g.clear()

        val value = lh.a_2.b_4.value as hh.b
        F_2.Y.V.d(value)
        value.c.children.forEach { it.cancel(null) }
        value.a.d = 0
        value.A = null
        value.W = null
        F_2.Y.V.a(value)
        value.A = hh.c_2(pageUrl, null, gh.a_2.a(), 0L)
        @Suppress("UNCHECKED_CAST")
        value.d.launch(block = hh.a_2(value, null) as suspend CoroutineScope.() -> Unit)
        (mh.a_2.b_4.value as hh.d_2).a_5.clear()
    }
}
