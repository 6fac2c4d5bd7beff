package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation controller of the host this fragment is shown in. */
fun Fragment.navigatorFor(): NavController = findNavController()
