package app.sync2

import Ad.K_2
import androidx.lifecycle.viewModelScope
import com.bravevan.myapplication.ui.setting.SettingsFragment
import dates.DateFormats
import dialogs.ConfirmDialog
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Mode 0 syncs the first-install date, and any other mode starts a manual backup from settings and
 * closes the confirm dialog.
 */
class SettingsCallback(val mode: Int, val p1: Any?, val p2: Any?) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val result = value as gf.a_2
                val owner = p1 as FirstInstallTracker
                // Writes the current date when no remote value exists yet, otherwise keeps the remote one locally
                if(!result.a()) {
                    val db = DateFormats.DATE.format(DateTime())
                    val task = (p2 as gf.e_2).e(db) as K_2
                    val callback = InstallDateWrittenCallback(owner, db)
                    task.f(Ad.l_2.a) { callback.invoke(it) }
                    task.p { }
                }
                else {
                    // A remote date that already exists wins over the local one, so reinstalls
                    // keep the original install date.
                    owner.prefs.setFirstInstallDate(result.b() as String)
                }

            }
            else -> {
                val fragment = p1 as SettingsFragment
                val viewModel = fragment.getViewModel()
                // The backup runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.manualBackup()
                }
                (p2 as ConfirmDialog).dismiss()
            }
        }
        return Unit
    }
}
