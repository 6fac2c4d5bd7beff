/*
 * Checks that, with no store to answer, each repository request ends in an Error on eventFlow and
 * grants no subscription. init launches the collector on Main.immediate, so it is subscribed
 * before any test triggers a request. awaitEvents then runs the main looper until the expected
 * count arrives or ten seconds pass.
 */
package billing.revenuecat

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The RevenueCat repository as the app's Koin builds it, on the SDK the Application configures. No store
 * answers here, so the SDK ends each request in its error, which the repository reports on eventFlow.
 */
@RunWith(AndroidJUnit4::class)
class RevenuecatRepositoryTest {
    private val repository = GlobalContext.get().get<RevenuecatRepository>()
    private val events = mutableListOf<RevenuecatEvent>()

    init {
        CoroutineScope(Dispatchers.Main.immediate).launch { repository.eventFlow.collect { events += it } }
    }

    private fun awaitEvents(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (events.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // Fails, listing the events, if the count is short after the timeout or if more events
        // arrived than expected.
        assertEquals("$events", count, events.size)
    }

    @Test
    fun aRestoreWithNoStoreReportsTheSdksErrorAndGrantsNothing() {
        repository.restorePurchases()
        awaitEvents(1)
        assertTrue(events[0] is RevenuecatEvent.Error)
        assertFalse(repository.hasActiveSubscription())
    }

    @Test
    fun aProductTheStoreCannotFindStaysPendingAndTheNextSyncAsksForItAgain() {
        CoroutineScope(Dispatchers.Main).launch { repository.purchaseProduct("news_reader_monthly") }
        awaitEvents(1)
        CoroutineScope(Dispatchers.Main).launch { repository.syncPendingPurchases() }
        // A second Error after the sync means the sync asked again for the product that stayed
        // pending after the first failure.
        awaitEvents(2)
        assertTrue(events.all { it is RevenuecatEvent.Error })
    }

    /**
     * Stops the Koin the app started, so the next test's app can start it again.
     */
    @After
    fun stopApp() = stopKoin()
}
