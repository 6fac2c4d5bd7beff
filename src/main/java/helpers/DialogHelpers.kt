package helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import dialog.AlertDialogBuilder

/** Closes the dialog when [fragment]'s view goes, so it does not outlive the screen that showed it. */
fun AlertDialogBuilder.attachTo(fragment: Fragment) = fragment.viewLifecycleOwner.lifecycle.addObserver(
    LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) dismiss() }
)
