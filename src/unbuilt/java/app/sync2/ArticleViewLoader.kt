/*
 * At startup, reads devices/<ANDROID_ID>/minArticleViews and passes the result to
 * ArticleViewCounter. The counter gets this loader and the same path reference, so it can write
 * the updated count back.
 */
package app.sync2

import android.provider.Settings
import core.AppContext
import startup.StartupTask
import storage.PrefsStore

class ArticleViewLoader(val context: AppContext, val prefs: PrefsStore) : StartupTask {
    override fun run() {
        val base = gf.g_2.a().b()
                .c("devices")
                .c(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                .c("minArticleViews")

        val task = base.a()
        val counter = ArticleViewCounter(this, base)
        task.f(Ad.l_2.a) { counter.invoke(it) }
        task.p { }
    }
}
