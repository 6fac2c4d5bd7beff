package com.bravevan.myapplication

import android.Manifest
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device runs it once installed (robolectric.properties names it): the installer grants the
 * manifest's INTERNET permission, which Robolectric grants to no app by itself and RevenueCat checks
 * when the app configures it.
 */
class InstalledApplication : AdvanceNewsApplication() {
    override fun onCreate() {
        // The grant must come before super.onCreate(), where the app's setup runs and the
        // permission is checked.
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        super.onCreate()
    }
}
