package com.bravevan.core.view.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import navhost.NavHostLookup

/** The profile sheet as a nav destination: the menu's Account and action_global_profile_dialog_fragment. */
class ProfileDialogFragment : DialogFragment() {
  /**
   * A fresh sheet each time the dialog is created, including after recreation.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ProfileActionsBottomSheet(requireContext())
}

/** The nav controller of the activity this context belongs to (a dialog's context wraps it). */
fun Context.createNavController(): NavController =
  NavHostLookup.findNavController(generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first())
