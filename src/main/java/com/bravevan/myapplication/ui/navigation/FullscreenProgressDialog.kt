/*
 * Shows the splash layout as a full-screen dialog, themed with AppTheme unless another theme is
 * passed in. The companion factory builds a dialog that the back key and outside taps cannot
 * dismiss.
 */
package com.bravevan.myapplication.ui.navigation

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.annotation.StyleRes

import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.SplashDialogScreenBinding

class FullscreenProgressDialog(context: Context, @StyleRes theme: Int) : Dialog(context, theme) {
    constructor(context: Context) : this(context, R.style.AppTheme)

    private var binding: SplashDialogScreenBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated in onCreate, so it exists only once the dialog is created or
        // first shown.
        binding = SplashDialogScreenBinding.inflate(layoutInflater)
        setContentView(binding?.root!!)
    }

    companion object {
        fun dialog(context: Context): FullscreenProgressDialog {
            return FullscreenProgressDialog(
                context
            ).apply {
                setCancelable(false)
            }
        }
    }
}
