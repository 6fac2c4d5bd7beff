package com.bravevan.myapplication.ui.setting

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import dialog.AlertDialogBuilder

/** The ads consent SDK's privacy options form; when the form cannot be shown, a dialog says why. */
class AdsLoader(activity: Activity) {
    /**
     * A null error means the form closed normally, and then no dialog shows.
     */
    fun showPrivacyOptions(activity: Activity) = UserMessagingPlatform.showPrivacyOptionsForm(activity) { error ->
        if (error != null) AlertDialogBuilder(activity).run {
            setMessage(error.message)
            setPositiveButton {}
            show()
        }
    }
}
