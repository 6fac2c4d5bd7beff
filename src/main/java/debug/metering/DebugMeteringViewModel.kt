package debug.metering

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import metering.MeteringController
import util.ActionRunner

/** The metering test screen's state and actions, on the app's metering controller and its store. */
class DebugMeteringViewModel(private val metering: MeteringController) : ViewModel() {
    val isReady = MutableStateFlow(false)
    /**
     * Seeded from the store once; toggleForceEnabled keeps the two in step.
     */
    val forceEnabled = MutableStateFlow(metering.store.forceEnabled)
    /**
     * Shows the count over the limit, for example "3 / 5".
     */
    val articlesViewed: Flow<String> = metering.state.map { "${it.entries.size} / ${metering.config.maxEntries()}" }
    val timeRemaining: Flow<String> = metering.state.map { state ->
        state.remainingMillis?.let { "${it / MeteringController.HOUR}h ${it % MeteringController.HOUR / 60_000}m" } ?: "No window"
    }
    val windowHours: Flow<String> = flowOf("${metering.config.windowHours}")
    val viewedArticleIds: Flow<String> = metering.state.map { it.entries.sorted().joinToString("\n").ifEmpty { "None" } }

    /** Reads the store afresh as the screen opens (a window that ran out ends here). */
    fun resetMetering() {
        metering.refresh()
        isReady.value = true
    }

    fun toggleForceEnabled(enabled: Boolean) {
        metering.store.forceEnabled = enabled
        forceEnabled.value = enabled
    }

    fun viewArticle() = ActionRunner(metering, 2).invoke()

    fun unviewArticle() {
        // An empty store is left as it is.
        metering.store.entries().let { if (it.isNotEmpty()) metering.store.saveEntries(it - it.first()) }
        metering.refresh()
    }

    /** Moves the window's start back by its whole length, as if it had run out. */
    fun simulateExpiredWindow() {
        // For example, windowHours 24 puts the start exactly 24 hours back, so refresh sees the
        // window as ended.
        metering.store.saveWindowStart(System.currentTimeMillis() - metering.config.windowHours * MeteringController.HOUR)
        metering.refresh()
    }

    fun resetLimit() {
        metering.store.clear()
        metering.refresh()
    }
}
