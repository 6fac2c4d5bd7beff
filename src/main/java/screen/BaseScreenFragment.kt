package screen

import androidx.fragment.app.Fragment

/** A screen of the app: a fragment that sets up its views in [initViews]. */
abstract class BaseScreenFragment : Fragment() {
    /**
     * Empty by default. Subclasses override it only when they have views to set up.
     */
    open fun initViews() {}
}
