/*
 * Forwards article URLs to a UrlTracker when the remote URL-tracking flag allows it. initialize
 * starts the delegate and sets started only if the flag is on at that moment. trackArticle then
 * forwards a URL only while the flag is still on and started is true. All other callbacks are
 * empty, and getParameters and getSegments return empty collections.
 */
package app.analytics.trackers

import android.app.Activity
import com.bravevan.domain.model.analytics.PageType
import com.bravevan.domain.model.newStory.StoryItem
import config.RemoteConfig
import screen.ScreenInfo
import survey.SurveyDetails
import tracking.AnalyticsTracker
import tracking.UrlTracker
import userdata.UserData
import java.util.Date

/**
 * stop and destroy are empty, so delegate.start is the only lifecycle call ever made on the
 * delegate.
 */
class TrackerDelegate(
    val delegate: UrlTracker,
    val remoteConfig: RemoteConfig
) : AnalyticsTracker {

    /**
     * Stays false if the flag was off during initialize. Nothing else sets it, so enabling the
     * flag later does not turn on forwarding until initialize runs again.
     */
    var started = false

    override fun initialize() {
        if (remoteConfig.isUrlTrackingEnabled()) {
            // Calling initialize twice with the flag on calls delegate.start twice, since nothing
            // here checks started first.
            started = true
            delegate.start()
        }
    }

    override fun trackArticle(item: StoryItem, info: ScreenInfo?, isBehind: Boolean, utmMedium: String, url: String?) {
        // The flag is checked again for every article, so turning it off after initialize stops
        // forwarding at once. Example: flag on at initialize and then off gives started true, but
        // no URL is sent.
        if (remoteConfig.isUrlTrackingEnabled() && started) {
            // url is passed as given, including null.
            delegate.trackUrl(url)
        }
    }

    override fun onAppOpened() {}
    override fun trackAction(action: String?, info: ScreenInfo?) {}
    /**
     * start and stop do nothing. The delegate is started from initialize, not from start.
     */
    override fun start() {}
    override fun stop() {}
    override fun getParameters(info: ScreenInfo?): Map<*, *> = emptyMap<Any?, Any?>()
    /**
     * Page, section and screen callbacks are empty; trackArticle is the only path that reaches the
     * delegate.
     */
    override fun trackHomePage(info: ScreenInfo?, pageType: PageType) {}
    override fun onPageHidden(info: ScreenInfo?) {}
    override fun onPageShown(info: ScreenInfo?) {}
    override fun onPageClosed(info: ScreenInfo?) {}
    override fun onPagePaused(info: ScreenInfo?) {}
    override fun trackSection(sectionName: String, info: ScreenInfo?, sectionPath: String?, pageType: PageType) {}
    override fun onPageOpened(info: ScreenInfo?) {}
    override fun trackScreen(screenName: String) {}
    override fun trackShare(target: String?, info: ScreenInfo?) {}
    override fun onSessionEnded() {}
    override fun trackSearchPage(info: ScreenInfo?, date: Date?) {}
    override fun trackItemResult(info: ScreenInfo?, id: String, title: String?, success: Boolean, date: Date?) {}
    override fun onPageReloaded(info: ScreenInfo?) {}
    override fun onSignedIn() {}
    override fun onAppClosed() {}
    override fun setFlag(name: String?, enabled: Boolean) {}
    override fun trackItemStart(info: ScreenInfo?, id: String, title: String?, date: Date?) {}
    override fun onSessionStarted() {}
    override fun onActivityPaused(activity: Activity?) {}
    override fun trackSearchQuery(query: String?) {}
    override fun onSubscriptionChanged(status: String?) {}
    override fun trackSurveyShown(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {}
    override fun trackClick(target: String?, info: ScreenInfo?) {}
    override fun trackEvent(name: String?, value: String?) {}
    override fun setProperty(key: String?, value: String?) {}
    override fun trackTopic(topic: String?) {}
    /**
     * Item views are not forwarded, and neither are links, even though trackLink receives a url.
     */
    override fun trackItemView(info: ScreenInfo?, id: String, title: String?, date: Date?, details: SurveyDetails?) {}
    override fun onSignedOut() {}
    override fun onPurchase() {}
    override fun trackUserData(data: UserData) {}
    override fun trackSelection(label: String?, info: ScreenInfo?) {}
    override fun trackMessage(message: String?) {}
    override fun trackLocation(location: String) {}
    override fun setUserId(userId: String?) {}
    override fun trackSurveyCompleted(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {}
    override fun trackSurveyAnswer(surveyId: String?, questionId: String?, answerId: String, answerText: String?, date: Date?, reportingId: String?, details: SurveyDetails?) {}
    /**
     * Returns a new empty list, so this tracker supplies no segments.
     */
    override fun getSegments(): List<String> = emptyList()
    override fun onActivityResumed(activity: Activity?) {}
    override fun trackSurveyDismissed(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {}
    override fun trackLink(url: String?, info: ScreenInfo?) {}
    override fun onActivityStarted(activity: Activity?) {}
    /**
     * destroy neither touches the delegate nor resets started.
     */
    override fun destroy() {}
}
