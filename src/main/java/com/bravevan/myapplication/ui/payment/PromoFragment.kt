/*
 * A bottom sheet whose Compose content shows the promo title and message with Subscribe and Sign
 * in buttons, each routed through the navigator helper. Cancelling the sheet tells the hosting
 * activity, which must implement BaseNavigationHandler, to dismiss the promo.
 */
package com.bravevan.myapplication.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.handlers.BaseNavigationHandler
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.navigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The promo sheet (action_global_promo): subscribe or sign in to read on; closing it leaves the article too. */
class PromoFragment : BottomSheetDialogFragment() {
    /**
     * The view is a ComposeView rather than an inflated layout, and its content is set once here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.promo_title), style = MaterialTheme.typography.titleLarge)
                        Text(stringResource(R.string.promo_message))
                        Button({ navigator.showToSubscribeBottomSheetDialog() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.button_subscribe)) }
                        Button({ navigator.goToLoginFragment() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.button_sign_in)) }
                    }
                }
            }
        }

    /**
     * onCancel runs on back or a tap outside, not on a dismiss() made in code. The cast throws
     * ClassCastException if the host activity is not a BaseNavigationHandler.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (requireActivity() as BaseNavigationHandler).dismissPromoFragment()
    }
}
