package logging

import timber.log.Timber

/** The app's logger (a field type); [log] writes a line to the app's log. */
interface Logger {
    companion object {
        /**
         * Logs at debug level through Timber, which writes nothing until a tree is planted.
         */
        fun log(message: String) = Timber.d(message)
    }
}
