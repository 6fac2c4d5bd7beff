/*
 * Shows the settings as a bottom sheet: the Compose view carries the scaffold from
 * SettingsScreenContent, and the recycler view lists the rows the view model publishes in
 * settingItems. onCreateView must assign binding before onViewCreated reads it. onViewCreated then
 * starts loading and subscribes to every view model event, sending each to a dialog, a view model
 * call or a loader. onStart forces the sheet to full height. The handler lambdas are property
 * initializers, so they are already set when onViewCreated runs, while both loaders are built
 * lazily on first use.
 */
package com.bravevan.myapplication.ui.setting

import ads.AdManager
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import callbacks.ResultCallback
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.FragmentSettingsBinding
import com.bravevan.myapplication.utils.observe
import com.bravevan.myapplication.utils.navigator
import com.bravevan.myapplication.utils.updateCCPA
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.AlertDialogBuilder
import errors.ResultError
import extensions.trackScreen
import helpers.attachTo
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PrefsStore
import settings.BaseBottomSheetFragment
import theme.AppTheme

/**
 * SettingsFragment
 *
 * A bottom sheet that shows the user-configurable settings as Compose content
 * and reacts to the events of [SettingsViewModel].
 */
class SettingsFragment : BaseBottomSheetFragment() {

    /** ViewModel scoped to this fragment */
    val viewModel by viewModel<SettingsViewModel>()

    /**
     * Delegates.notNull makes any read before onCreateView assigns the binding throw
     * IllegalStateException instead of yielding null.
     */
    private var binding: FragmentSettingsBinding by Delegates.notNull()

    /* ---------------------------------------------------------------------
     * ResultCallback Implementations
     * --------------------------------------------------------------------- */

    /** Handles result callbacks for critical settings writes */
    private inner class ResultListener : ResultCallback<Void?, ResultError> {
        // A successful write triggers a reload inside viewModelScope, so the reload is tied to the
        // view model's lifetime rather than to this callback.
        override fun onSuccess(data: Void?) {
            viewModel.viewModelScope.launch { viewModel.reloadSettings() }
        }

        // The content of ex is not used; every failure shows the same fixed title and message, and
        // getString needs the fragment to still be attached.
        override fun onError(ex: ResultError) {
            val title = getString(R.string.error)
            val message = getString(R.string.no_valid_edit)
            showMessageDialog(title, message)
        }
    }

    lateinit var analytics: PrefsStore
    lateinit var adManager: AdManager
    lateinit var logger: Logger


    /* ---------------------------------------------------------------------
     * Dialog Helpers
     * --------------------------------------------------------------------- */

    /** Displays a simple OK-only message dialog */
    fun showMessageDialog(title: String?, message: String?) {
        AlertDialogBuilder(requireContext()).run {
            setTitle(title)
            setMessage(message)
            setPositiveButton { dismiss() }
            attachTo(this@SettingsFragment)
            show()
        }
    }

    /** Confirmation dialog used for destructive actions */
    fun showConfirmDialog(title: String?, message: String?) {
        AlertDialogBuilder(requireContext()).run {
            setTitle(title)
            setMessage(message)
            // Confirming clears the highlights before closing the dialog, and declining calls
            // cancelClearHighlights, so the view model hears either outcome.
            setPositiveButton {
                viewModel.clearHighlights()
                dismiss()
            }
            setNegativeButton(R.string.no) { viewModel.cancelClearHighlights() }
            attachTo(this@SettingsFragment)
            show()
        }
    }

    /* ---------------------------------------------------------------------
     * UI Setup
     * --------------------------------------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /** Opens the sheet expanded at full screen height and keeps it from being dragged */
    override fun onStart() {
        super.onStart()
        // The safe cast and null check mean nothing is changed if the dialog is not a
        // BottomSheetDialog or has no design_bottom_sheet view.
        val bottomSheet = (dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The sheet's minimum height is the whole display height from system metrics, so on a
            // 2400 px tall screen the sheet is at least 2400 px.
            bottomSheet.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, the sheet cannot be swiped away, so it closes through closeEvent
            // or the Done action instead.
            behavior.isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.settings)
        trackScreen(title)
        // The Compose content reads fragment.viewModel.actions, so it depends on the view model
        // this fragment owns.
        binding.composeView.setContent {
            AppTheme(false) {
                SettingsScreenContent(this@SettingsFragment)
            }
        }
        // This only starts the load; the rows arrive later through settingItems.
        viewModel.loadSettings()
        observe(viewModel.settingItems) {
            // Each new list replaces the whole adapter. Link taps open a web view with the item,
            // and changes go to viewModel::changeAction.
            binding.recyclerView.adapter = SettingAdapter({ navigator.goToWebviewFragment(it) }, viewModel::changeAction, it)
        }
        // CUSTOM_ALERT is ignored in this branch because customAlertEvent handles it separately.
        observe(viewModel.toggledSetting) { key ->
            when (key) {
                Key.NIGHT_MODE -> onNightModeToggle()
                Key.NOTIFICATION -> onNotificationToggle()
                Key.AD -> updateCCPA()
                else -> Unit
            }
        }
        observe(viewModel.adInfoEvent) { onAdClick() }
        observe(viewModel.customAlertEvent) { onCustomAlertToggle() }
        observe(viewModel.purchaseEvent) { onPurchaseClick() }
        observe(viewModel.restoreEvent) { onRestoreClick() }
        observe(viewModel.privacyEvent) { onPrivacyClick() }
        observe(viewModel.termsEvent) { onTermsClick() }
        observe(viewModel.rateEvent) { onRateClick() }
        observe(viewModel.shareEvent) { onShareClick() }
        // dismissAllowingStateLoss still closes the sheet when the fragment's state has already
        // been saved, where a plain dismiss would throw.
        observe(viewModel.closeEvent) { onBackPressedCallback() }
        observe(viewModel.clearHighlightsEvent) {
            showConfirmDialog(
                getString(R.string.clear_highlights),
                getString(R.string.clear_highlights_info)
            )
        }
    }

    /* ---------------------------------------------------------------------
     * Callback Instances
     * --------------------------------------------------------------------- */

    private val onAdClick: () -> Unit = {
        showMessageDialog(getString(R.string.ad_centre), getString(R.string.ad_info))
    }

    private val onNotificationToggle: () -> Unit = {
        viewModel.toggleNotifications()
    }

    private val onNightModeToggle: () -> Unit = {
        viewModel.toggleNightMode()
    }

    private val onCustomAlertToggle: () -> Unit = {
        showMessageDialog(getString(R.string.custom_alert), getString(R.string.custom_alert_info))
    }

    /**
     * The first purchase or restore creates billingLoader, and each call needs the fragment to be
     * attached at that moment.
     */
    private val onPurchaseClick: () -> Unit = {
        billingLoader.purchase(requireActivity())
    }

    private val onRestoreClick: () -> Unit = {
        billingLoader.restoreTransaction(requireContext())
    }

    private val onPrivacyClick: () -> Unit = {
        adsLoader.showPrivacyOptions(requireActivity())
    }

    private val onTermsClick: () -> Unit = {
        viewModel.openTermsOfService()
    }

    private val onRateClick: () -> Unit = {
        viewModel.askingRating()
    }

    private val onShareClick: () -> Unit = {
        viewModel.shareApp()
    }

    /* ---------------------------------------------------------------------
     * Ad / Billing Loaders
     * --------------------------------------------------------------------- */

    private val adsLoader by lazy {
        // Lazy creation postpones requireActivity until the first privacy tap, because calling it
        // while the fragment is being constructed and not yet attached would throw.
        AdsLoader(requireActivity())
    }

    private val billingLoader by lazy {
        BillingLoader(getString(R.string.remove_ads_global), requireContext())
    }

    private val onBackPressedCallback: () -> Unit = {
        dismissAllowingStateLoss()
    }
}
