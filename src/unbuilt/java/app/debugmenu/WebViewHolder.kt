/*
 * Loads a fixed subscription link into a web view row on each bind, ignoring what the bound
 * DebugItem contains. The link markup is wrapped in an Embed content block of unknown type. That
 * block goes to AdvanceWebView.loadContent together with a PlaceholderListener and the
 * notification bus and affiliate info given at construction.
 */
package app.debugmenu

import affiliate.AffiliateInfo
import app.feed.DebugItem
import com.bravevan.domain.model.newStory.ContentBlock
import com.bravevan.model.EmbedType
import com.bravevan.myapplication.utils.customview.webview.AdvanceWebView
import notifications.NotificationsBus
import storage.PrefsStore
import webview.WebViewBinding

class WebViewHolder(
    val binding: WebViewBinding,
    prefs: PrefsStore,
    val notificationsBus: NotificationsBus,
    val affiliateInfo: AffiliateInfo
) :
    BaseViewHolder(binding.root as AdvanceWebView) {

    override fun bind(debugItem: DebugItem) {
        // The same markup is passed as both responseJson and html.
        val block: ContentBlock = ContentBlock.Embed(
            type = EmbedType.UNKNOWN,
            subType = null,
            responseJson = "<a href=\"https://www.news.example/subscribe/\">This is subscription webview</a>",
            html = "<a href=\"https://www.news.example/subscribe/\">This is subscription webview</a>"
        )
        with(binding.webView as AdvanceWebView) {
            loadContent(
                block = block,
                listener = PlaceholderListener(),
                notificationsBus = notificationsBus,
                affiliateInfo = affiliateInfo
            )
        }
    }
}
