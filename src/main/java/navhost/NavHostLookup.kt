package navhost

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bravevan.myapplication.R

/**
 * The casts throw if the activity is not a FragmentActivity or nav_host_fragment holds no
 * NavHostFragment.
 */
object NavHostLookup {
    /** The controller of the activity's nav host; works from onCreate, once the content is set. */
    fun findNavController(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}
