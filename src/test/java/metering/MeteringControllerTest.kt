/*
 * Tests for MeteringController with a fake clock. The controller reads time only through the
 * lambda returning `now`, so each test sets `now` to place itself inside or past the window. The
 * real MeteringStore sits on Robolectric SharedPreferences, and the tests check it directly
 * alongside the controller's state flow. refresh() re-evaluates the stored window against the
 * clock.
 */
package metering

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import util.ActionRunner

/** The metering rule: entries up to the configured maximum in a window that starts with the first and ends after its hours. */
@RunWith(AndroidJUnit4::class)
class MeteringControllerTest {
    /**
     * The clock the controller reads; tests move it forward instead of waiting.
     */
    private var now = 0L
    private val store = MeteringStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("metering", 0))
    /**
     * The two arguments match the class comment's maximum and window hours: at most two entries in
     * a 24-hour window.
     */
    private val metering = MeteringController(MeteringConfig(2, 24), store) { now }

    @Test
    fun viewingCountsUpToTheMaximumAndTheFirstViewStartsTheWindow() {
        val view = ActionRunner(metering, 2)
        view()
        val start = store.windowStart()
        assertNotEquals(0L, start)
        // Three views in all, but the state holds only two entries because of the maximum, and the
        // window start stays at the first view's time.
        view(); view()
        assertEquals(2, metering.state.value.entries.size)
        assertEquals(start, store.windowStart())
    }

    @Test
    fun aWindowThatRanOutEndsWithItsEntriesAndOneStillRunningKeepsThem() {
        store.saveEntries(setOf("a", "b"))
        store.saveWindowStart(1_000)
        // Worked numbers: the window started at 1_000 and ends at 1_000 + 24 h, so now is 60_000
        // ms before the end and 60_000 remains.
        now = 1_000 + 24 * MeteringController.HOUR - 60_000
        metering.refresh()
        assertEquals(60_000L, metering.state.value.remainingMillis)
        assertEquals(setOf("a", "b"), metering.state.value.entries)
        // Now lands exactly on the end, which counts as expired: the entries and the window start
        // are cleared and remainingMillis becomes null.
        now += 60_000
        metering.refresh()
        assertEquals(emptySet<String>(), store.entries())
        assertEquals(0L, store.windowStart())
        assertNull(metering.state.value.remainingMillis)
    }

    @After
    fun stopApp() = stopKoin()
}
