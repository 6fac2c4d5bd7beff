package logging

/** The app's logger (a field type only). */
interface Logger
