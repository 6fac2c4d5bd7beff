/*
 * Reads devices/<ANDROID_ID>/mobile_user_identifier. The result goes to UserIdentifierCallback,
 * which also receives this saver and the path reference.
 */
package app.sync2

import android.provider.Settings
import core.AppContext
import storage.PrefsStore

class UserIdentifierSaver(val context: AppContext, val prefs: PrefsStore) {
    fun saveUserIdentifier() {
        val base = gf.g_2.a().b()
                .c("devices")
                .c(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                .c("mobile_user_identifier")

        val task = base.a()
        val callback = UserIdentifierCallback(this, base)
        // Mode 0 makes SessionEventCallback.onSuccess forward the result to
        // UserIdentifierCallback.
        task.f(Ad.l_2.a, SessionEventCallback(callback, 0))
        task.p { }
    }
}
