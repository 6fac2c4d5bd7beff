/*
 * Checks jobs that NavActivity runs for the whole app: opening links, sharing, writing the
 * reader's profile to Firebase Realtime Database, alerting on bus events and network loss, and
 * handing settings to the ad SDK. The link and share tests emit on the view model's flows and then
 * let compose go idle, so the collectors run before the started intent is read. Each test waits
 * for the home list first, so the activity and its collectors exist.
 */
package com.bravevan.myapplication.ui.navigation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.myapplication.AppDriver
import com.google.firebase.database.DataSnapshot
import com.pubmatic.sdk.common.OpenWrapSDK
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppWideJobsTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun aLinkOpensInTheFirstInstalledBrowserElseInWhateverViewsIt() {
        app.waitForText("Yankees take home opener")
        val url = "https://news-site.example/tickets"
        app.activity.viewModel.urlEvents.emit(url)
        app.compose.waitForIdle()
        // No browser is registered yet with Robolectric's package manager, so the intent has no
        // package and any app that views the URL may handle it.
        val anyViewer = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, anyViewer.action)
        assertNull(anyViewer.`package`)

        // A browser activity is registered with the shadow package manager so the second link has
        // somewhere to resolve.
        val firefox = ComponentName("org.mozilla.firefox", "org.mozilla.firefox.App")
        shadowOf(app.activity.packageManager).apply {
            addActivityIfNotPresent(firefox)
            // VIEW with CATEGORY_DEFAULT and the https scheme matches the URL. Implicit starts
            // resolve only activities whose filters carry DEFAULT.
            addIntentFilterForActivity(firefox, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        app.activity.viewModel.urlEvents.emit(url)
        app.compose.waitForIdle()
        val browser = shadowOf(app.activity).nextStartedActivity
        // Once a browser resolves, the intent is aimed at its package and carries the same URL as
        // data.
        assertEquals("org.mozilla.firefox", browser.`package`)
        assertEquals(url, browser.dataString)
    }

    @Test
    fun shareOffersAChooserWithTheTitleAndLink() {
        app.waitForText("Yankees take home opener")
        // The pair is the title and then the link.
        app.activity.viewModel.shareEvents.emit("Home opener" to "https://news-site.example/opener")
        app.compose.waitForIdle()
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the text check applies to that
        // inner intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Home opener\nhttps://news-site.example/opener", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theReadersProfileIsWrittenUnderTheirAnalyticsId() {
        app.waitForText("Yankees take home opener")
        // The bcid user property is the key the profile is stored under in the database.
        val bcid = app.activity.analytics.getUserProperties(app.activity)["bcid"] as String
        var profile: Map<*, *>? = null
        // The assertions right after this rely on the callback having already run. If it has not
        // run, profile is still null and !! throws.
        FirebaseDatabase.getInstance().reference.child("profiles").child(bcid)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { profile = snapshot.value as Map<*, *>? }
                override fun onCancelled(error: DatabaseError) = Unit
            })
        assertEquals(bcid, profile!!["BlueConicID"])
        assertEquals("4.5.3", profile!!["appVersion"])
        // The subscription flag is stored as the text "false", not as a boolean.
        assertEquals("false", profile!!["subscriptionActive"])
    }

    @Test
    fun appWideEventsShowAnAlert() {
        app.waitForText("Yankees take home opener")
        // The event goes out on the NotificationsBus that Koin holds, which the activity listens
        // to for alerts.
        GlobalContext.get().get<NotificationsBus>().broadcast(AdvanceEvent.LoginUserEvent)
        app.waitForText("You are signed in.")
    }

    @Test
    fun theOfflineAlertShowsWhenTheNetworkDrops() {
        app.waitForText("Yankees take home opener")
        val connectivity = app.activity.getSystemService(ConnectivityManager::class.java)!!
        // Calls onLost with the active network on every callback registered with the shadow
        // connectivity manager, the way a dropped connection would.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        app.waitForText("You are offline")
    }

    @Test
    fun theAdSdkGetsTheStoreUrlAndTheReadersOptOut() {
        app.waitForText("Yankees take home opener")
        // applicationInfo must already be set by launch, or !! throws. The store URL is compared
        // as a string.
        assertEquals("https://play.google.com/store/apps/details?id=com.nj.yankees.android", OpenWrapSDK.applicationInfo!!.storeURL.toString())
        assertEquals("1YYY", OpenWrapSDK.ccpa)
    }
}
