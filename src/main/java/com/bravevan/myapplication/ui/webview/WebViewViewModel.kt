/*
 * Backs the web view screen. On creation it listens on the notifications bus and turns a
 * close-article event into a one-shot closeArticle signal. It also sends mailto: and tel: links
 * clicked in the page to the router.
 */
package com.bravevan.myapplication.ui.webview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.myapplication.piano.PianoManger
import com.bravevan.myapplication.utils.Router
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewViewModel(private val pianoManger: PianoManger
                ,val router: Router
                ,val notificationsBus: NotificationsBus
) : ViewModel() {

    companion object {
        const val MAIL_TO = "mailto:"
        const val TEL = "tel:"
        const val WEBVIEW_URL = "WEBVIEW_URL:"
    }

   val showPaywall =  SingleLiveEvent<String>()
   val closeArticle =  SingleLiveEvent<Unit>()
init {
    viewModelScope.launch (Dispatchers.IO){
    notificationsBus.listen { event ->
        when(event){
            is AdvanceEvent.OpenPayWall -> {
            }
            is AdvanceEvent.CloseArticleEvent -> {
                // postValue hands the value to the main thread, because this collector was
                // launched on Dispatchers.IO.
                closeArticle.postValue(Unit)
                notificationsBus.broadcast(AdvanceEvent.EmptyEvent)
            }
        }
    }

    }
}

    /**
     * Only mailto: and tel: URLs are handled here; any other URL, including one that starts with
     * WEBVIEW_URL, is ignored.
     */
    fun handelWebViewClick(url: String, context: Context) {

        if (url.startsWith(MAIL_TO)) {
            router.handleMailTo(url,context)
        } else if (url.startsWith(TEL)) {
            router.handleTel(url,context)
        }

    }

}
