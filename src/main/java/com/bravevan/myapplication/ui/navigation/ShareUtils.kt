package com.bravevan.myapplication.ui.navigation

import android.content.Context
import android.content.Intent

object ShareUtils {
    /** A chooser for sharing [text] and [url] as plain text. */
    fun createShareIntent(context: Context, text: String, url: String): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, text)
            putExtra(Intent.EXTRA_TEXT, "$text\n$url")
        }
        // A null title leaves the heading to the system. The chooser shows even when one app is
        // the default.
        return Intent.createChooser(send, null)
    }
}
