/*
 * Reads devices/<ANDROID_ID>/campaigns/<campaignId>/complete and hands the result to
 * CampaignCompleteCallback, together with the same reference, the caller's completionValue and
 * this completer.
 */
package app.sync2

import android.provider.Settings
import core.AppContext
import storage.PrefsStore

class CampaignCompleter(val context: AppContext, val prefs: PrefsStore) {
    fun recordCompletion(completionValue: Long) {
        // The campaign segment comes from prefs.campaignId() at call time, so each call targets
        // the campaign stored at that moment.
        val base = gf.g_2.a().b()
                .c("devices")
                .c(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                .c("campaigns")
                .c(prefs.campaignId())
                .c("complete")

        val task = base.a()
        val callback = CampaignCompleteCallback(base, completionValue, this)
        task.f(Ad.l_2.a) { callback.invoke(it) }
        task.p { }
    }
}
