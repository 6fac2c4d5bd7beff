/*
 * A function object that pops the back stack of the NavController serving a fragment, but only
 * when guard.b() returns false. It first searches up the fragment hierarchy, then falls back to
 * the fragment's view, then to its dialog window's decor view. It throws if none of these yields a
 * controller.
 */
package app.ui.puzzle

import U3.Q_2
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.bravevan.myapplication.compose.puzzles.PuzzlesFragment

class PopBackStackAction(val guard: Q_2, val fragment: PuzzlesFragment) : () -> Unit {
    override fun invoke() {
        if (!guard.b()) {
            var navController: NavController? = null
            // Walk up the fragment hierarchy looking for a NavHostFragment
            var current: Fragment? = fragment
            // The loop ends once a controller is found or once it passes the top fragment, whose
            // parentFragment is null.
            while (current != null && navController == null) {
                if (current is NavHostFragment) {
                    navController = current.navController
                } else {
                    // A primary navigation fragment in the same manager counts as well, and it is
                    // checked before moving up to the parent.
                    val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
                    if (primaryNavigationFragment is NavHostFragment) {
                        navController = primaryNavigationFragment.navController
                    } else {
                        current = current.parentFragment
                    }
                }
            }

            if (navController == null) {
                val view = fragment.view
                if (view != null) {
                    // findNavController throws IllegalStateException itself if no controller is
                    // attached anywhere up this view tree.
                    navController = Navigation.findNavController(view)
                } else {
                    val decorView = fragment.dialog?.window?.decorView
                    if (decorView != null) {
                        navController = Navigation.findNavController(decorView)
                    } else {
                        throw IllegalStateException("Fragment $fragment does not have a NavController set")
                    }
                }
            }
            // The Boolean result is ignored, so popping an empty back stack passes silently.
            navController.popBackStack()
        }
    }
}
