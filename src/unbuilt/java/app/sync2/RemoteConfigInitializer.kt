/*
 * Sets up Firebase Remote Config at startup in a fixed order: settings, string defaults, a fetch,
 * then a realtime update listener. Defaults are applied only when they convert to JSON. The fetch
 * uses the minimum interval stored in the fetch metadata.
 */
package app.sync2

import Gf.I_2
import Gf.w0_2
import android.util.Log
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import config.RemoteConfigDefaults
import config.RemoteConfigUpdateListener
import org.json.JSONException
import org.json.JSONObject
import startup.StartupTask

class RemoteConfigInitializer : StartupTask {
    override fun run() {
        val firebaseRemoteConfig = ag.a_2.a()
        val settingsBuilder = Vf.g_2.a_2()
        settingsBuilder.a = ConfigFetchHandler.i
        settingsBuilder.a = 0L
        val settings = Vf.g_2(settingsBuilder)
        Ad.m.c(firebaseRemoteConfig.b, Vf.d_2(firebaseRemoteConfig, settings))

        // Byte array defaults are turned into strings, everything else via toString()
        val map = RemoteConfigDefaults.defaults
        val stringDefaults = HashMap<String, String>()
        for (entry in map.entries) {
            val value = entry.value
            if (value is ByteArray) {
                // Kotlin's String(ByteArray) decodes with UTF-8, while other values such as 5 or
                // true become "5" and "true".
                stringDefaults[entry.key] = String(value)
            } else {
                stringDefaults[entry.key] = value.toString()
            }
        }
        var defaults: com.google.firebase.remoteconfig.internal.b?
        try {
            val builder = com.google.firebase.remoteconfig.internal.b.c()
            builder.a = JSONObject(stringDefaults)
            defaults = builder.a()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Ad.m.e(null)
            defaults = null
        }
        if (defaults != null) {
            firebaseRemoteConfig.e.d(defaults).o(Re.r_2.INSTANCE, B3.a_2())
        }

        val fetchHandler = firebaseRemoteConfig.f
        val metadata = fetchHandler.g
        // Falls back to ConfigFetchHandler.i when no interval has been stored.
        val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.i)
        // Copied so that adding the fetch-type header leaves the handler's own header map
        // unchanged.
        val headers = HashMap(fetchHandler.h)
        headers["X-Firebase-RC-Fetch-Type"] = ConfigFetchHandler.FetchType.BASE.value + "/1"
        val fetchTask = fetchHandler.e.b().h(fetchHandler.c, Wf.e_2(fetchHandler, minimumFetchInterval, headers))
                .o(Re.r_2.INSTANCE, I_2(4))
        fetchTask.o(firebaseRemoteConfig.b, w0_2(firebaseRemoteConfig)).b { }

        val firebaseRemoteConfig2 = ag.a_2.a()
        val updateListener = RemoteConfigUpdateListener()
        val realtimeHandler = firebaseRemoteConfig2.j
        // Locking realtimeHandler keeps the listener add and b() together against other code that
        // synchronizes on the same object.
        synchronized(realtimeHandler) {
            (realtimeHandler.a as LinkedHashSet<Any?>).add(updateListener)
            realtimeHandler.b()
        }
    }
}
