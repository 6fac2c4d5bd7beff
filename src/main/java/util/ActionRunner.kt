package util

import metering.MeteringController
import tasks.Task

/**
 * Runs one of several small actions, chosen by [kind], on [target].
 */
class ActionRunner(val target: Any, val kind: Int) : () -> Unit {
    /**
     * Any kind other than 1 or 2 treats the target as a plain function; a wrong target type
     * throws ClassCastException.
     */
    override operator fun invoke() {
        when(kind) {
            1 -> {
                (target as Task).execute()
            }
            2 -> {
                target as MeteringController
                val targetMessageLength = target.config.maxEntries()
                val currentBatchKept = target.store
                val messageBatch = currentBatchKept.entries()

                // Adds an entry only while the store holds fewer than the configured maximum; at
                // the limit it just refreshes.
                if (messageBatch.size < targetMessageLength) {
                    // add one random 25-character id
                    val length = (1..25).map { (('A'..'Z') + ('0'..'9')).random() }.joinToString("")
                    val newSet = messageBatch + length

                    currentBatchKept.saveEntries(newSet)

                    // A stored window start of 0 means no window has begun, so the first entry
                    // starts it now.
                    if (currentBatchKept.prefs.getLong(
                            "METERING_WINDOW_START",
                            0
                        ) == 0L
                    ) currentBatchKept.saveWindowStart(System.currentTimeMillis())
                }

                // Refreshes in both branches, even when no entry was added.
                target.refresh()
            }
            else -> (target as () -> Any?).invoke()
        }

    }

}
