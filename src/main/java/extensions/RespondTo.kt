package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.bravevan.myapplication.utils.observe

/** Runs [action] on each value of [liveData] while [fragment]'s view is there. */
fun <T> respondTo(fragment: Fragment, liveData: LiveData<T>, action: (T) -> Unit) =
    fragment.viewLifecycleOwner.observe(liveData, action)
