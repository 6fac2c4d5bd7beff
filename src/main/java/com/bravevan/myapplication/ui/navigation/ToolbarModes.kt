/*
 * Toolbar display modes, one for each layout state.
 */
package com.bravevan.myapplication.ui.navigation

enum class ToolbarModes {
    MENU,
    NO_TABS,
    ACTIONS,
    DONE,
    CLOSE,
    BACK
}
