package navutils

import androidx.navigation.NavController

object NavigationUtils {
    /** Follows [newsId], an action or destination id of the nav graph. */
    fun navigate(newsId: Int, navController: NavController) {
        navController.navigate(newsId)
    }
}
