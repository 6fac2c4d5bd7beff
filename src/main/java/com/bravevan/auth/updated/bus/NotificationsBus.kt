package com.bravevan.auth.updated.bus

import kotlinx.coroutines.flow.MutableSharedFlow

/** The app-wide event bus: every listener gets each event broadcast while it listens. */
class NotificationsBus {
    /**
     * No replay: an event broadcast with no listener is lost. If a listener falls 16 events
     * behind, tryEmit fails and the event is dropped for everyone.
     */
    private val events = MutableSharedFlow<AdvanceEvent>(extraBufferCapacity = 16)

    fun broadcast(event: AdvanceEvent) {
        events.tryEmit(event)
    }

    /** Suspends for as long as the caller listens. */
    suspend fun listen(block: (AdvanceEvent) -> Unit) {
        // block runs in the listener's coroutine, one event at a time.
        events.collect { block(it) }
    }
}
