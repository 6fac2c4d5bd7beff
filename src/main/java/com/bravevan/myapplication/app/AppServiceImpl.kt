package com.bravevan.myapplication.app

import android.content.Intent
import com.bravevan.core.user.AppService

class AppServiceImpl: AppService {

    var feedbackAddress: String? = "feedback@localnews.example"

    /**
     * Builds a feedback e-mail wrapped in a chooser so the user picks the mail app.
     */
    override fun shareIntent(): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/email")
        // EXTRA_EMAIL expects an array; a null address yields an array holding null.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackAddress))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on localnews.example")

        // put a blurb about versions and stuff to help the email read better
        intent.putExtra(Intent.EXTRA_TEXT, "\n\nUsing App Version: 4.1.3")

        // let the user pick the e-mail app from a chooser with this title
        return Intent.createChooser(intent, "LocalNews.example: News App Feedback")

    }
}
