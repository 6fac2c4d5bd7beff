package com.bravevan.data.restructure.analytics

import android.app.Activity
import android.content.Context
import com.bravevan.data.restructure.ui.stories.StoryItem
import java.util.UUID
import model.SurveyData
import timber.log.Timber
import tracking.AnalyticsTracker

/** The app's analytics: the reader's analytics id and the trackers that run while the app does. */
class Analytics(val trackers: List<AnalyticsTracker> = emptyList()) {

    /** User properties sent with every event; "bcid" is this install's analytics id, made once. */
    fun getUserProperties(context: Context): Map<String, Any?> {
        // The file name is part of where the id lives; renaming it gives every install a new id.
        val prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
        // Made on the first call and stored, so later calls and every event from this install
        // carry the same id until app data is cleared.
        val id = prefs.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also {
            // apply() writes in the background; the new id is returned at once without waiting for
            // the write.
            prefs.edit().putString(KEY_USER_ID, it).apply()
        }
        return mapOf(KEY_USER_ID to id)
    }

    /** The reader signed in (the login sheet); no analytics service here, so it goes to the log. */
    fun userLoggedIn(activity: Activity) = Timber.d("Analytics: user logged in from %s", activity.localClassName)

    /** A story was read, behind the paywall or not; it goes to the log. */
    fun articleViewed(story: StoryItem, activity: Activity, behindPaywall: Boolean) =
        Timber.d("Analytics: story %s viewed from %s, paywall %s", story.id, activity.localClassName, behindPaywall)

    /** A search query was submitted at [date]; it goes to the log. */
    fun articlesSearched(activity: Activity, date: java.util.Date) =
        Timber.d("Analytics: articles searched from %s at %s", activity.localClassName, date)

    /** A survey screen was shown or left (the outro's button or close); it goes to the log. */
    fun logSurvey(key: String, surveyId: String, data: SurveyData) =
        Timber.d("Analytics: survey %s %s: %s", key, surveyId, data)

    /** The story screen closed; the log holds nothing to release. */
    fun destroy() = Unit

    /**
     * One constant is both the stored key and the property name sent, so renaming it orphans every
     * stored id.
     */
    private companion object {
        const val KEY_USER_ID = "bcid"
    }
}
