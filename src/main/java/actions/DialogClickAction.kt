package actions

import android.content.Intent
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog

/**
 * A dialog button's click, for the dialog [kind] names. Kind 1, the affiliate list's restart dialog:
 * the app starts again from its launcher screen, in a fresh task.
 */
class DialogClickAction(val target: Any, val kind: Int) : (MaterialDialog) -> Unit {
    /**
     * The dialog argument is not read. The target must be a Fragment attached to an activity, or
     * the cast or requireActivity throws.
     */
    override fun invoke(dialog: MaterialDialog) {
        val activity = (target as Fragment).requireActivity()
        // Throws if this package has no launcher activity.
        val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!
        // Clears the current task, so the launcher screen starts with nothing behind it.
        activity.startActivity(Intent.makeRestartActivityTask(launcher.component))
    }
}
