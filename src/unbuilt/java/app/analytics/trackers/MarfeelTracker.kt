/*
 * Sends page hits through PageTrackTask and calls flushPendingHit when a page is hidden, paused or
 * closed, or when an activity pauses or resumes. initialize must run first, because trackPage and
 * flushPendingHit both return unless the remote Marfeel flag is on and started is true. Every call
 * into lh.a_2 from these two methods runs on the main looper: inline when the caller is already on
 * it, otherwise posted through mainHandler. Home, section, search and screen callbacks map to
 * fixed URLs on one host with a page type label, articles pass their own url, and every other
 * callback is empty.
 */
package app.analytics.trackers

import affiliate.AffiliateInfo
import android.app.Activity
import android.os.Handler
import android.os.Looper
import application.MainApplication
import com.bravevan.domain.model.analytics.PageType
import com.bravevan.domain.model.newStory.StoryItem
import config.RemoteConfig
import screen.ScreenInfo
import survey.SurveyDetails
import tracking.AnalyticsTracker
import userdata.UserData
import java.util.Date

class MarfeelTracker(
    val context: MainApplication,
    val remoteConfig: RemoteConfig,
    affiliateInfo: AffiliateInfo
) : AnalyticsTracker {

    /**
     * Set only by initialize, after the config check, and never reset in this class.
     */
    var started = false
    /**
     * Bound to the main looper, so posted work runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun initialize() {
        // With the flag off, started stays false. Later calls keep returning early even if the
        // flag turns on afterwards, until initialize runs again.
        if (!remoteConfig.isMarfeelEnabled()) return
        started = true

        if (!gh.a_2.a.contains(4)) {
            throw IllegalArgumentException("Page technology value should be greater than 100")
        }
        ih.b.a_5 = context.applicationContext

        // b is assigned just below, so a second initialize returns here and does not repeat the
        // setup. PageTrackTask throws if this same field is still null.
        if (lh.a_2.b().b != null) return

        val session = lh.a_2.b()
        session.b = "MARFEEL_ACCOUNT_ID"
        lh.a_2.b().h = 4

        lh.a_2.a()
    }

    fun flushPendingHit() {
        if (!remoteConfig.isMarfeelEnabled() || !started) return

        // On the main thread the call runs inline. From any other thread it is posted, so it runs
        // later and the caller does not wait for it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lh.a_2.a_5.c()
        } else {
            mainHandler.post { lh.a_2.a_5.c() }
        }
    }

    fun trackPage(url: String?, pageType: String?) {
        if (!remoteConfig.isMarfeelEnabled() || !started) return

        // The task captures url and pageType now, so a posted task reports the values passed at
        // call time.
        val task = PageTrackTask(this, pageType, url)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke()
        } else {
            mainHandler.post { task.invoke() }
        }
    }

    override fun trackHomePage(info: ScreenInfo?, pageType: PageType) {
        // Home always maps to the site root, whatever info or pageType is passed.
        trackPage("https://www.news.example/", "home")
    }

    override fun onPageHidden(info: ScreenInfo?) { flushPendingHit() }
    override fun onPagePaused(info: ScreenInfo?) { flushPendingHit() }
    override fun onPageClosed(info: ScreenInfo?) { flushPendingHit() }

    override fun trackArticle(item: StoryItem, info: ScreenInfo?, isBehind: Boolean, utmMedium: String, url: String?) {
        // The article URL is passed through unchanged. A null url makes PageTrackTask set
        // page_type and then return without a hit.
        trackPage(url, "article")
    }

    override fun trackSection(sectionName: String, info: ScreenInfo?, sectionPath: String?, pageType: PageType) {
        // A null sectionPath counts as empty: no "latest" in it, and the section page is the root.
        if (sectionName.equals("latestNews", ignoreCase = true) || sectionPath.orEmpty().contains("latest", ignoreCase = true) || pageType == PageType.APP_INDEX) {
            // Example: a sectionName of "LatestNews", a sectionPath of "/latest-sport", or an
            // APP_INDEX page all produce the /news index hit.
            trackPage("https://www.news.example/news", "index")
        } else {
            val section = sectionPath.orEmpty()
            val path = if (section.startsWith("/")) section else "/$section"
            trackPage("https://www.news.example$path", "section")
        }
    }

    override fun trackScreen(screenName: String) {
        // Every screen name maps to the single puzzles URL with type "puzzles".
        trackPage("https://www.news.example/puzzles", "puzzles")
    }

    override fun trackSearchPage(info: ScreenInfo?, date: Date?) {
        trackPage("https://www.news.example/search", "search")
    }

    /**
     * Activity pause flushes, as do activity resume and page hide, pause and close. Activity start
     * does not.
     */
    override fun onActivityPaused(activity: Activity?) { flushPendingHit() }

    /**
     * Opening the app does nothing here; all setup is done in initialize.
     */
    override fun onAppOpened() {}

    override fun trackAction(action: String?, info: ScreenInfo?) {}
    override fun start() {}
    override fun stop() {}
    override fun getParameters(info: ScreenInfo?): Map<*, *> = emptyMap<Any?, Any?>()
    override fun onAppClosed() {}
    override fun onSessionEnded() {}
    override fun getSegments(): List<String> = emptyList()
    override fun trackSurveyShown(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {}
    override fun setProperty(key: String?, value: String?) {}
    override fun trackTopic(topic: String?) {}
    override fun trackClick(target: String?, info: ScreenInfo?) {}
    override fun onActivityStarted(activity: Activity?) {}
    override fun trackLocation(location: String) {}
    override fun trackItemStart(info: ScreenInfo?, id: String, title: String?, date: Date?) {}
    override fun onSessionStarted() {}
    override fun trackLink(url: String?, info: ScreenInfo?) {}
    override fun trackEvent(name: String?, value: String?) {}
    override fun trackShare(target: String?, info: ScreenInfo?) {}
    override fun onSignedIn() {}
    override fun trackSearchQuery(query: String?) {}
    override fun trackSurveyCompleted(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {}
    override fun trackSurveyDismissed(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {}
    override fun setUserId(userId: String?) {}
    override fun onSignedOut() {}
    override fun onPurchase() {}
    /**
     * Resume flushes as well, so a pause followed by a resume calls flushPendingHit twice.
     */
    override fun onActivityResumed(activity: Activity?) { flushPendingHit() }
    override fun trackMessage(message: String?) {}
    override fun trackSurveyAnswer(surveyId: String?, questionId: String?, answerId: String, answerText: String?, date: Date?, reportingId: String?, details: SurveyDetails?) {}
    override fun trackUserData(data: UserData) {}
    override fun setFlag(name: String?, enabled: Boolean) {}
    override fun onPageReloaded(info: ScreenInfo?) {}
    override fun trackSelection(label: String?, info: ScreenInfo?) {}
    override fun onPageShown(info: ScreenInfo?) {}
    override fun onPageOpened(info: ScreenInfo?) {}
    override fun trackItemResult(info: ScreenInfo?, id: String, title: String?, success: Boolean, date: Date?) {}
    override fun trackItemView(info: ScreenInfo?, id: String, title: String?, date: Date?, details: SurveyDetails?) {}
    override fun onSubscriptionChanged(status: String?) {}
    /**
     * destroy leaves started set and the lh.a_2 session as it was.
     */
    override fun destroy() {}
}
