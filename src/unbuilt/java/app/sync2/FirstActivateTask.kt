/*
 * At startup, reads devices/<ANDROID_ID>/campaigns/<campaignId>/dateOfFirstActivate.
 */
package app.sync2

import android.provider.Settings
import core.AppContext
import startup.StartupTask
import storage.PrefsStore

class FirstActivateTask(val context: AppContext, val prefs: PrefsStore) : StartupTask {
    override fun run() {
        val ref = gf.g_2.a().b()
                .c("devices")
                .c(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                .c("campaigns")
                .c(prefs.campaignId())
                .c("dateOfFirstActivate")

        val task = ref.a()
        // Mode 0 makes CallbackAdapter write today's date to ref when nothing is stored, or copy
        // the stored date into prefs.setFirstActivateDate.
        val callback = CallbackAdapter(0, this, ref)
        task.f(Ad.l_2.a) { callback.invoke(it) }
        task.p { }
    }

}
