package navutils

import androidx.navigation.NavController

object NavigationUtils {
    /** Follows [resId], an action or destination id of the nav graph. */
    fun navigate(resId: Int, navController: NavController) {
        // Throws IllegalArgumentException when resId is unknown from the current destination.
        navController.navigate(resId)
    }
}
