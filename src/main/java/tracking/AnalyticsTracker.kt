package tracking

/** An analytics SDK tracker the app keeps while it runs. */
interface AnalyticsTracker {
    fun destroy()
}
