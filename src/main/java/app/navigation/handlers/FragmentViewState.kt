/*
 * Groups what the screens read about ads and consent: an ads flag that only goes from false to
 * true, the notification permission check, and the install date from the package manager.
 */
package app.navigation.handlers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.bravevan.data.restructure.prefs.Prefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What the screens share about ads and the reader's consents. */
class FragmentViewState(context: Context) {
    var adsEnabled = false
        private set

    val consentState = ConsentState(context)

    fun onAdsEnabled() {
        adsEnabled = true
    }

    class ConsentState(context: Context) {
        val permission = Permission(context)
        val store = Store(context)
    }

    class Permission(private val context: Context) {
        fun isGranted(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    class Store(context: Context) {
        val installInfo = InstallInfo(context)
    }

    class InstallInfo(private val context: Context) {
        val preferences: SharedPreferences = Prefs(context).preferences

        fun firstInstallDate(): String {
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            // The US locale keeps the digits and their order independent of the device locale. The
            // time zone is the device's, so install time 0 reads 1970-01-01 in UTC.
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(installed))
        }
    }
}
