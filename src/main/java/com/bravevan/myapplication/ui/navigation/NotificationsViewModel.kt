package com.bravevan.myapplication.ui.navigation

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.data.restructure.repository.StoriesRepository
import com.bravevan.myapplication.utils.SingleLiveEvent

/** Turns a push notification's intent into the story or page it points at. */
class NotificationsViewModel(
    private val repository: StoriesRepository,
    private val notificationBus: NotificationsBus
) : ViewModel() {
    /**
     * A SingleLiveEvent, so the story is not opened again when the screen observes anew, such as
     * after rotation.
     */
    val openArticle = SingleLiveEvent<String>()
    val openWebview = SingleLiveEvent<String>()

    /** A notification names a story id or, failing that, a web page url; other intents are ignored. */
    fun checkIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        val articleId = extras.getString(KEY_ARTICLE_ID)
        val url = extras.getString(KEY_URL)
        // The story id wins when both are present. A blank value counts as absent.
        when {
            !articleId.isNullOrBlank() -> openArticle.value = articleId
            !url.isNullOrBlank() -> openWebview.value = url
        }
    }

    companion object {
        const val KEY_ARTICLE_ID = "articleId"
        const val KEY_URL = "url"
    }
}
