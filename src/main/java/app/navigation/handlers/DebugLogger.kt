package app.navigation.handlers

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import com.bravevan.myapplication.NavigationDirections
import com.bravevan.myapplication.ui.navigation.NavActivity
import navhost.NavHostLookup
import timber.log.Timber

/** The main screen's navigation controller, with a log line for every move it makes. */
class DebugLogger(private val activity: NavActivity) {
    /**
     * Looked up on first use, so the activity's nav host must exist by then.
     */
    val navController: NavController by lazy { NavHostLookup.findNavController(activity) }

    /**
     * Empty when there is no current destination or it has no label.
     */
    val pageName: String
        get() = navController.currentDestination?.label?.toString().orEmpty()

    fun currentDestinationId(): Int? = navController.currentDestination?.id

    /** Hands the url to whichever app on the device views it. */
    fun openExternal(url: String) {
        Timber.d("open external %s", url)
        // NEW_TASK starts the viewer in its own task. If no installed app handles the url,
        // startActivity throws.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun logEvent(type: String?, s: String?) {
        Timber.d("event %s: %s on %s", type, s, pageName)
    }

    /** Back to the start destination, dropping everything above it. */
    fun reset() {
        // With inclusive false, the start destination itself stays on the stack.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    /** Dismisses the dialog fragment shown under [tag], if any. */
    fun dismissFragment(tag: String) {
        // The nav host's child fragment manager is searched, not the activity's. Allowing state
        // loss avoids a throw after the state is saved.
        val host = activity.supportFragmentManager.findFragmentById(com.bravevan.myapplication.R.id.nav_host_fragment)
        (host?.childFragmentManager?.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /** Opens the story [articleId] in the story details screen. */
    fun navigate(index: Int, utmMedium: String, expiresOn: String?, isUniversal: Boolean, articleId: String) {
        Timber.d("open article %s (medium %s, expires %s, universal %s)", articleId, utmMedium, expiresOn, isUniversal)
        // The story goes as a one-item id array with one matching "false" flag. expiresOn and
        // isUniversal are only logged.
        navController.navigate(
            NavigationDirections.actionGlobalStoryDetailsFragment(arrayOf(articleId), arrayOf("false"), index, utmMedium)
        )
    }
}
