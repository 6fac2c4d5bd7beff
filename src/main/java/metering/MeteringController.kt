package metering

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Meters the stories a reader opens: at most config.maxEntries() in a window of config.windowHours that
 * starts with the first one. refresh() ends a window that has run out (its entries go with it) and
 * publishes the store's entries and the window's time left (null: no window).
 */
class MeteringController(
    val config: MeteringConfig,
    val store: MeteringStore,
    private val now: () -> Long = System::currentTimeMillis
) {
    data class State(val entries: Set<String>, val remainingMillis: Long?)

    private val _state = MutableStateFlow(State(emptySet(), null))
    val state: StateFlow<State> = _state

    fun refresh() {
        val start = store.windowStart()
        // A stored start of 0 means no window. Example: start 1,000,000 with 24 hours ends at
        // 87,400,000. HOUR is a Long, so the product cannot overflow Int.
        val remaining = if (start == 0L) null else start + config.windowHours * HOUR - now()
        // A window is over once its time left reaches 0, not only when it goes below 0.
        if (remaining != null && remaining <= 0) {
            store.clear()
            _state.value = State(emptySet(), null)
        } else {
            _state.value = State(store.entries(), remaining)
        }
    }

    companion object {
        /**
         * One hour in milliseconds, the same unit as now().
         */
        const val HOUR = 3_600_000L
    }
}
