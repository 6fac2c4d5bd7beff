/*
 * Navigates with the given directions, but if navigate throws IllegalArgumentException it only
 * logs the error instead of crashing.
 */
package com.bravevan.navigation

import android.util.Log

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateSafe(
    @IdRes currDestination: Int,
    navDirection: NavDirections,
) {
    try {
            navigate(navDirection)
    } catch (e: IllegalArgumentException) {
        Log.d("navigateSafe","error")
    }
}
