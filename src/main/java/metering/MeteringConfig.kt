package metering

/** How many stories a reader may open in one metering window, and how many hours the window lasts. */
class MeteringConfig(private val maxEntries: Int, val windowHours: Int) {
    /**
     * The cap on stories per window; nothing here rejects zero or negative values.
     */
    fun maxEntries(): Int = maxEntries
}
