package tracking

import timber.log.Timber

/** The app's tracker here: no analytics service is reachable, so its events go to the log, as Analytics' own do. */
class LogTracker : AnalyticsTracker {
    /**
     * HomeFeedPreferenceTest matches this exact text, e.g. "Analytics: home feed preference
     * latestNews".
     */
    override fun logHomeFeedPreference(value: String) = Timber.d("Analytics: home feed preference %s", value)

    override fun destroy() = Unit
}
