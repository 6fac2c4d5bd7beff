package com.bravevan.myapplication.ui.setting

/**
 * Settings the view model reports as toggled; only NIGHT_MODE and NOTIFICATION are acted on here.
 */
enum class Key {
    NOTIFICATION,
    AD,
    NIGHT_MODE,
    CUSTOM_ALERT
}
