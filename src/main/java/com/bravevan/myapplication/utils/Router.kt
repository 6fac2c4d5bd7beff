package com.bravevan.myapplication.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Hands a page's mailto: and tel: links to the mail app and the dialer. */
class Router {
    /**
     * Both throw ActivityNotFoundException when no app handles the link.
     */
    fun handleMailTo(url: String, ctx: Context) = ctx.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))

    fun handleTel(url: String, ctx: Context) = ctx.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
}
