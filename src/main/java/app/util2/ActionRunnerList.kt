package app.util2

import androidx.activity.ComponentActivity

/** The listeners told, with the activity showing it, when the in-story paywall card turns on. */
class ActionRunnerList(val items: List<Listener>) {
    interface Listener {
        /**
         * Implementations receive the activity with each call rather than keeping it.
         */
        fun onEnabled(activity: ComponentActivity)
        fun onDisabled(activity: ComponentActivity)
    }
}
