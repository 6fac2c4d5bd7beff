/*
 * At startup, reads two values under devices/<ANDROID_ID>, dateOfFirstInstall and
 * firstVersionInstalled, each with its own callback. It then saves the user identifier.
 */
package app.sync2

import android.provider.Settings
import core.AppContext
import listeners.VersionSnapshotCallback
import startup.StartupTask

class InstallRecorder(val context: AppContext, val firstActivate: FirstInstallTracker, val preferences: PreferenceHolder, val identifierSaver: UserIdentifierSaver) : StartupTask {
    override fun run() {
        val baseRef = gf.g_2.a().b().c("devices").c(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))

        val installRef = baseRef.c("dateOfFirstInstall")
        val installTask = installRef.a()
        // Mode 0 writes today's date when dateOfFirstInstall is absent; otherwise it copies the
        // stored date into firstActivate.prefs.
        val installCallback = SettingsCallback(0, firstActivate, installRef)
        installTask.f(Ad.l_2.a) { installCallback.invoke(it) }
        installTask.p { }

        val versionRef = baseRef.c("firstVersionInstalled")
        val versionTask = versionRef.a()
        val versionCallback = VersionSnapshotCallback(1, preferences, versionRef)
        versionTask.f(Ad.l_2.a) { versionCallback.invoke(it) }
        versionTask.p { }

        // Runs right after both reads are started, without waiting for their callbacks.
        identifierSaver.saveUserIdentifier()
    }
}
