package app.navigation.handlers

/** The main screen as the navigation handlers see it. */
interface MainScreen {
    /**
     * Either argument may be null.
     */
    fun sendAnalyticsEvent(type: String?, string: String?)
}
