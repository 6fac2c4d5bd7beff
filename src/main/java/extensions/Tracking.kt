package extensions

import androidx.fragment.app.Fragment
import timber.log.Timber

/** Records that the screen [name] was shown, as the app's analytics log does. */
fun Fragment.trackScreen(name: String) = Timber.d("Analytics: screen %s", name)
