/*
 * Shared callback keyed by mode. Mode 0 handles the dateOfFirstInstall read for a
 * FirstInstallTracker. Any other mode starts a manual backup from a SettingsFragment and closes
 * its confirm dialog.
 */
package app.sync2

import Ad.K_2
import androidx.lifecycle.viewModelScope
import com.bravevan.myapplication.ui.setting.SettingsFragment
import dates.DateFormats
import dialogs.ConfirmDialog
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class SettingsCallback(val mode: Int, val target: Any?, val extra: Any?) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val result = value as gf.a_2
                val owner = target as FirstInstallTracker
                // Writes the current date when no remote value exists yet, otherwise keeps the remote one locally
                if(!result.a()) {
                    // The same formatted string is written to extra and handed to
                    // InstallDateWrittenCallback.
                    val today = DateFormats.DATE.format(DateTime())
                    val task = (extra as gf.e_2).e(today) as K_2
                    val callback = InstallDateWrittenCallback(owner, today)
                    task.f(Ad.l_2.a) { callback.invoke(it) }
                    task.p { }
                }
                else {
                    owner.prefs.setFirstInstallDate(result.b() as String)
                }

            }
            else -> {
                val fragment = target as SettingsFragment
                val viewModel = fragment.getViewModel()
                // The backup runs in viewModelScope, so it is cancelled along with the view model.
                // The dialog is dismissed at once, without waiting for the backup to finish.
                viewModel.viewModelScope.launch {
                    viewModel.manualBackup()
                }
                (extra as ConfirmDialog).dismiss()
            }
        }
        return Unit
    }
}
