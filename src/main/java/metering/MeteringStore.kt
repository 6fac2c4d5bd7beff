package metering

import android.content.SharedPreferences
import androidx.core.content.edit

/** The metering state in the app's preferences: the viewed stories' ids, the window's start (0: none) and the force switch. */
class MeteringStore(val prefs: SharedPreferences) {
    /**
     * Copies into a new set because the set getStringSet returns must not be changed. A missing
     * key gives an empty set.
     */
    fun entries(): Set<String> = prefs.getStringSet(ENTRIES, null).orEmpty().toSet()

    fun saveEntries(entries: Set<String>) = prefs.edit { putStringSet(ENTRIES, entries) }

    /**
     * Returns 0 when nothing is saved, which MeteringController reads as no window.
     */
    fun windowStart(): Long = prefs.getLong(WINDOW_START, 0)

    fun saveWindowStart(start: Long) = prefs.edit { putLong(WINDOW_START, start) }

    /** No viewed stories and no window. */
    fun clear() = prefs.edit { putStringSet(ENTRIES, emptySet()); putLong(WINDOW_START, 0) }

    /**
     * Reads false until set. Writes go through edit, which applies them asynchronously.
     */
    var forceEnabled: Boolean
        get() = prefs.getBoolean(FORCE_ENABLED, false)
        set(value) = prefs.edit { putBoolean(FORCE_ENABLED, value) }

    private companion object {
        const val ENTRIES = "METERING_ENTRIES"
        const val WINDOW_START = "METERING_WINDOW_START"
        const val FORCE_ENABLED = "METERING_FORCE_ENABLED"
    }
}
