// Stand-in for Google's User Messaging Platform SDK (not served by the registry): there is no consent service here,
// so the privacy options form cannot load and the caller is told so.
package com.google.android.ump

import android.app.Activity

object UserMessagingPlatform {
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(FormError(FormError.ErrorCode.INTERNET_ERROR, "The privacy options could not be loaded."))
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String) {
    object ErrorCode {
        const val INTERNET_ERROR = 2
    }
}
