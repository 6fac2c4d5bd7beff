package com.bravevan.myapplication.ui.setting

/**
 * Settings the view model reports as toggled; NIGHT_MODE, NOTIFICATION and AD are acted on here.
 */
enum class Key {
    NOTIFICATION,
    AD,
    NIGHT_MODE,
    CUSTOM_ALERT
}
