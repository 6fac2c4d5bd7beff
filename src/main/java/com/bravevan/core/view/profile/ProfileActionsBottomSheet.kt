/*
 * Shows a bottom sheet of profile actions: settings, sending feedback, signing in or out, and
 * subscribing. onCreate inflates the layout and wires each button. Most actions navigate through a
 * NavController built from the context and then dismiss the sheet. The sign-in button's label and
 * its action both follow UserService's current login state.
 */
package com.bravevan.core.view.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import com.bravevan.core.R
import com.bravevan.core.databinding.BottomSheetProfileActionsBinding
import com.bravevan.core.user.AppService
import com.bravevan.core.user.UserService
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileActionsBottomSheet(
  context: Context
) : BottomSheetDialog(context, R.style.Profile_BottomSheetDialog), KoinComponent {
  private val binding by lazy {
    BottomSheetProfileActionsBinding.inflate(layoutInflater)
  }

  private val userService: UserService by inject()

  private val appService: AppService by inject()

  /**
   * Built lazily, so createNavController runs only on the first click that navigates, not when the
   * sheet is constructed.
   */
  private val navController: NavController by lazy { context.createNavController() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.buttonSettings.setOnClickListener {
      navController.navigate(R.id.settingFragment)
      dismiss()
    }

    // Only this action leaves the sheet open after launching the share intent.
    binding.buttonSendFeedback.setOnClickListener {
      context.startActivity(appService.shareIntent())
    }

    // Sets the label before any click, so it reflects the login state at the time the sheet is
    // created.
    toggleLoginButtonText()
    binding.buttonSignIn.setOnClickListener {
      // Branch order matters: a logged-in user is logged out even if isGigyaIn is also true.
      // Otherwise isGigyaIn selects gigyaFragment, and every other case goes to auth0Fragment.
      when {
        userService.isLoggedIn() -> {
          userService.logout()
        }
        userService.isGigyaIn() -> {
          navController.navigate(R.id.gigyaFragment)
        }
        else -> {
          navController.navigate(R.id.auth0Fragment)
        }
      }

      // Re-reads isLoggedIn after the chosen action so the label matches the resulting state, then
      // closes the sheet.
      toggleLoginButtonText()
      dismiss()
    }

    if (userService.hasSubscription().not()) {
      binding.buttonSubscribe.visibility = View.GONE
    } else {
      binding.buttonSubscribe.setOnClickListener {
        navController.navigate(R.id.action_global_promo)
        dismiss()
      }
    }
  }

  private fun toggleLoginButtonText() {
    if (userService.isLoggedIn()) {
      binding.buttonSignIn.text = context.getString(R.string.button_sign_out)
    } else {
      binding.buttonSignIn.text = context.getString(R.string.button_sign_in)
    }
  }
}
