package app.core

/** The app's build settings, handed to the repositories that are built with them. */
class AppConfig
