package app.navigation.handlers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A stream of one-off UI events that can be sent from plain (non-suspending) code. */
class EventFlow<T>(private val events: MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 16)) : Flow<T> by events {
    fun emit(value: T) {
        // Never suspends. The event is lost when nothing collects, or when all 16 buffer slots are
        // full.
        events.tryEmit(value)
    }
}
