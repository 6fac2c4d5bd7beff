package tracking

/** An analytics SDK tracker the app keeps while it runs. */
interface AnalyticsTracker {
    /** The reader chose what the home page opens on (HomeFeedPreference.analyticsValue). */
    fun logHomeFeedPreference(value: String)

    /**
     * Releases the tracker. LogTracker's version does nothing.
     */
    fun destroy()
}
