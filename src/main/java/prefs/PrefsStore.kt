package prefs

/** The app's preference store (a field type only). */
interface PrefsStore
