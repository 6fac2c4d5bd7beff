/*
 * A WebView for one story embed: it enables JavaScript, loads the item's HTML with the item's url
 * as base, and reports the content height in pixels once the page finishes.
 */
package com.bravevan.myapplication.utils.custom_view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bravevan.data.restructure.ui.stories.StoryItem

/** Shows an embed's HTML and reports the height it takes once loaded. */
class EmbedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    fun initWebView(item: StoryItem, onHeight: (Int) -> Unit) {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            // contentHeight is in CSS pixels; multiplying by density turns 300 at 2.0 into 600 px.
            override fun onPageFinished(view: WebView, url: String?) =
                onHeight((view.contentHeight * resources.displayMetrics.density).toInt())
        }
        loadDataWithBaseURL(item.url, item.content.orEmpty(), "text/html", "utf-8", null)
    }
}
