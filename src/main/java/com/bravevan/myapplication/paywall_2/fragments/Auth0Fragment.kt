/*
 * Runs a login inside a bottom sheet, then restores purchases for users who hold a subscription.
 * onViewCreated starts the lock screen and attaches observers. Login events show or dismiss a
 * non-cancelable verifying dialog, and a finished login either closes the sheet or starts a
 * restore. A restore flows from restorePurchases into billingManager.queryPurchases, whose
 * callback passes results to verifyPurchase; completion or an error closes the payment dialog.
 */
package com.bravevan.myapplication.paywall_2.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bravevan.core.user.UserService
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.myapplication.R
import com.bravevan.myapplication.app.billing.BillingManager
import com.bravevan.myapplication.paywall_2.viewmodels.Auth0ViewModel
import com.bravevan.myapplication.paywall_2.viewmodels.SubscribeViewModel
import com.bravevan.myapplication.utils.observe
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class Auth0Fragment : BottomSheetDialogFragment() {

    private val viewModel: Auth0ViewModel by inject()
    private val userService: UserService by inject()
    private val analytics: Analytics by inject()
    private val subscribeViewModel: SubscribeViewModel by inject()

    /**
     * Lazy so that requireActivity() is only called once the fragment is attached; purchase
     * results from the billing callback go straight to subscribeViewModel.verifyPurchase.
     */
    private val billingManager by  lazy {
        BillingManager(requireActivity()) { purchase, purchaserInfo ->
            subscribeViewModel.verifyPurchase(purchase, purchaserInfo)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth0, container, false)
    }

    /**
     * Shown on startVerification and dismissed on error or close; cancelable(false) keeps the user
     * from closing it while verification is pending.
     */
    private val showLoginMaterialDialog: MaterialDialog by lazy {
        MaterialDialog(requireContext())
            .customView(R.layout.verifying_login_dialog)
            .cancelable(false)
    }

    private val showPaymentMaterialDialog: MaterialDialog by lazy {
        MaterialDialog(requireActivity())
                .customView(R.layout.verifying_payment_dialog)
                .cancelable(false)
                .lifecycleOwner(this)
    }

    /**
     * Builds a new dialog on each call, and only the OK button dismisses it.
     */
    private fun showErrorDialog(title: String, content: String) {
        MaterialDialog(requireContext()).apply {
            title(text = title)
            message(text = content)
            cancelable(false)
            negativeButton(res = R.string.ok, click = { dismiss() })
            lifecycleOwner(requireActivity())
        }.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each show, so the sheet always opens fully expanded.
        requireDialog().setOnShowListener(Companion::expandBottomSheet)

        // Starts the login; the resulting builder arrives through showLock and is turned into an
        // activity intent.
        viewModel.showClassicLock()

        observe(viewModel.showLock) {
            startActivity(it.build(requireContext()).newIntent(requireContext()))
        }

        observe(viewModel.errorMessage) {
            showLoginMaterialDialog.dismiss()
            showErrorDialog("Error", it)
        }

        // With no subscription the sheet closes. With a subscription that isActiveSubscription
        // reports as active, restore() keeps the sheet open and continues through the
        // restorePurchases observer. Any other case closes the sheet.
        observe(viewModel.close) {
            analytics.userLoggedIn(requireActivity())
            showLoginMaterialDialog.dismiss()
            if (!userService.hasSubscription())
                findNavController().popBackStack()
            else if(subscribeViewModel.isActiveSubscription()) {
                subscribeViewModel.restore()
            } else findNavController().popBackStack()
        }

        observe(viewModel.startVerification) {
            showLoginMaterialDialog.show()
        }

        observe(subscribeViewModel.restorePurchases) { purchaserInfo ->
            billingManager.queryPurchases(purchaserInfo)
        }

        // Payment verification uses its own dialog, tied to this fragment's lifecycle, separate
        // from the login one.
        observe(subscribeViewModel.showVerifyDialog) {
            showPaymentMaterialDialog.show()
        }
        observe(subscribeViewModel.completePurchases) {
            showPaymentMaterialDialog.dismiss()
            findNavController().popBackStack()
            subscribeViewModel.completePurchases.postValue(null)
        }

        observe(subscribeViewModel.closeActivity2) { findNavController().popBackStack() }
        observe(subscribeViewModel.showError) {
            showPaymentMaterialDialog.dismiss()
            showErrorDialog(it.first, it.second)
        }
    }

    private companion object {
        // Opens the bottom sheet fully as soon as the dialog is shown
        private fun expandBottomSheet(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)
            // The non-null assertion throws if the dialog has no view with id design_bottom_sheet.
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
