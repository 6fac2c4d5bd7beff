/*
 * URL span that opens its link in a Custom Tab when clicked, instead of URLSpan's usual view
 * intent. The Parcel constructor lets it be restored the same way as a plain URLSpan, and the
 * other overrides only call through to URLSpan.
 */
package com.bravevan.myapplication.utils.custom_view.linkify

import android.net.Uri
import android.os.Parcel
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.URLSpan
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Custom `URLSpan` to open links in Custom Tabs
 */
class CustomTabsURLSpan : URLSpan {

    constructor(url: String) : super(url)

    constructor(src: Parcel) : super(src)

    override fun onClick(widget: View) {
        // This is the string passed to the constructor or read back from the Parcel.
        val url = getURL()
        val builder = CustomTabsIntent.Builder()
        // No toolbar color or other options are set, so the tab uses the library defaults.
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(widget.context, Uri.parse(url))
    }

    override fun getSpanTypeId(): Int {
        return super.getSpanTypeId()
    }

    override fun getURL(): String {
        return super.getURL()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
    }

    override fun getUnderlying(): CharacterStyle {
        return super.getUnderlying()
    }
}
