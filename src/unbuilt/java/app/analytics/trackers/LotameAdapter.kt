/*
 * Bridges the tracking interfaces to a CrowdControl instance, and only five callbacks do any work.
 * initialize creates the instance and launches LotameInitJob. trackItemView launches
 * LotameReportJob, and trackLocation, onSignedOut and onSubscriptionChanged each launch
 * LotameSyncJob. Every job is launched in the injected scope and is handed this adapter, from
 * which AudienceFetchJob reads crowdControl, json and preferenceStore. All other callbacks are
 * empty, and getParameters and getSegments return empty collections.
 */
package app.analytics.trackers

import affiliate.AffiliateInfo
import android.app.Activity
import application.MainApplication
import com.bravevan.domain.model.analytics.PageType
import com.bravevan.domain.model.newStory.StoryItem
import com.lotame.android.CrowdControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import prefs.PrefsStore
import screen.ScreenInfo
import survey.SurveyDetails
import tracking.AnalyticsTracker
import tracking.AudienceTracker
import tracking.ContentTracker
import tracking.SessionTracker
import tracking.SurveyTracker
import userdata.UserData
import java.util.Date

/**
 * affiliateInfo is accepted but not stored. context, preferenceStore, scope and json are public
 * properties so that the job classes can reach them through the adapter.
 */
class LotameAdapter(
    val context: MainApplication,
    affiliateInfo: AffiliateInfo,
    val preferenceStore: PrefsStore,
    val scope: CoroutineScope,
    val json: Json
) : AnalyticsTracker,
    SurveyTracker,
    ContentTracker,
    SessionTracker,
    AudienceTracker {

    /**
     * Stays null until initialize runs. AudienceFetchJob returns early while it is null, so
     * audience data is fetched only after initialization.
     */
    var crowdControl: CrowdControl? = null

    override fun initialize() {
        // Assigned before the launch below, so LotameInitJob finds the instance when it reads
        // crowdControl.
        crowdControl = CrowdControl(context, CrowdControl.Protocol.HTTPS)
        // The job runs in the adapter's scope, so initialize returns without waiting for it.
        scope.launch {
            LotameInitJob(this@LotameAdapter).run()
        }
    }

    override fun onSessionStarted() {
    }

    override fun trackSurveyAnswer(
        surveyId: String?,
        questionId: String?,
        answerId: String,
        answerText: String?,
        date: Date?,
        reportingId: String?,
        details: SurveyDetails?
    ) {
    }

    override fun trackItemStart(info: ScreenInfo?, id: String, title: String?, date: Date?) {
    }

    override fun trackLink(url: String?, info: ScreenInfo?) {
    }

    override fun setFlag(name: String?, enabled: Boolean) {
    }

    override fun trackClick(target: String?, info: ScreenInfo?) {
    }

    override fun trackItemResult(info: ScreenInfo?, id: String, title: String?, success: Boolean, date: Date?) {
    }

    override fun trackSelection(label: String?, info: ScreenInfo?) {
    }

    override fun trackAction(action: String?, info: ScreenInfo?) {
    }

    override fun setProperty(key: String?, value: String?) {
    }

    override fun trackShare(target: String?, info: ScreenInfo?) {
    }

    override fun trackEvent(name: String?, value: String?) {
    }

    /**
     * Every item view launches a new LotameReportJob. Repeated views launch repeated jobs, and
     * nothing here merges them.
     */
    override fun trackItemView(info: ScreenInfo?, id: String, title: String?, date: Date?, details: SurveyDetails?) {
        scope.launch {
            LotameReportJob(this@LotameAdapter).run()
        }
    }

    override fun trackArticle(item: StoryItem, info: ScreenInfo?, isBehind: Boolean, utmMedium: String, url: String?) {
    }

    override fun onPageClosed(info: ScreenInfo?) {
    }

    override fun onPageShown(info: ScreenInfo?) {
    }

    override fun onPageOpened(info: ScreenInfo?) {
    }

    override fun trackScreen(screenName: String) {
    }

    override fun onSessionEnded() {
    }

    override fun trackHomePage(info: ScreenInfo?, pageType: PageType) {
    }

    override fun onPageHidden(info: ScreenInfo?) {
    }

    override fun onAppOpened() {
    }

    /**
     * Returns a new empty map for any info, including null.
     */
    override fun getParameters(info: ScreenInfo?): Map<*, *> {
        return emptyMap<Any?, Any?>()
    }

    override fun onAppClosed() {
    }

    /**
     * Each location change launches its own LotameSyncJob. Nothing here stops two sync jobs from
     * running at the same time.
     */
    override fun trackLocation(location: String) {
        scope.launch {
            LotameSyncJob(this@LotameAdapter).run()
        }
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun setUserId(userId: String?) {
    }

    override fun trackSection(sectionName: String, info: ScreenInfo?, sectionPath: String?, pageType: PageType) {
    }

    override fun onPagePaused(info: ScreenInfo?) {
    }

    override fun trackMessage(message: String?) {
    }

    override fun trackTopic(topic: String?) {
    }

    override fun trackSearchPage(info: ScreenInfo?, date: Date?) {
    }

    override fun onSignedIn() {
    }

    /**
     * Always empty. The audience ids that AudienceFetchJob fetches are written to preferences, not
     * returned here.
     */
    override fun getSegments(): List<String> {
        return emptyList()
    }

    override fun trackSearchQuery(query: String?) {
    }

    override fun trackSurveyShown(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {
    }

    override fun trackSurveyCompleted(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {
    }

    override fun trackSurveyDismissed(surveyId: String, date: Date?, reportingId: String, details: SurveyDetails?) {
    }

    /**
     * start does nothing. All setup happens in initialize, so calling start alone leaves
     * crowdControl null.
     */
    override fun start() {
    }

    override fun trackUserData(data: UserData) {
    }

    /**
     * Sign-out triggers the same sync job as a location or subscription change.
     */
    override fun onSignedOut() {
        scope.launch {
            LotameSyncJob(this@LotameAdapter).run()
        }
    }

    override fun stop() {
    }

    override fun onPurchase() {
    }

    override fun onSubscriptionChanged(status: String?) {
        scope.launch {
            LotameSyncJob(this@LotameAdapter).run()
        }
    }

    override fun onPageReloaded(info: ScreenInfo?) {
    }

    /**
     * Launched jobs belong to the injected scope, so this empty destroy leaves their lifetime to
     * that scope.
     */
    override fun destroy() {
    }
}
