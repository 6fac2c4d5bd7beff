/*
 * Wraps a single untyped delegate and exposes several unrelated roles over it: a deferred deep
 * link response handler, custom event ad callbacks, a Handler for posting runnables, and a JSON
 * reader. Which role works depends on the constructor, because every method casts delegate to the
 * type it needs and throws ClassCastException otherwise. The deep link path checks the HTTP status
 * and records that the fetch happened. It then parses the JSON body, confirms that an activity can
 * open the link, logs a campaign event, saves the link and timestamp to shared preferences and
 * broadcasts that a link is ready.
 */
package ad

import adapters.AdEventSink
import adlog.AdLogger
import analytics.runtime.AnalyticsCore
import analytics.runtime.ResponseCallback
import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import broadcast.BroadcastSender
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.internal.ads.Yg_2
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import handlers.HandlerFactory
import json.JsonStreamReader
import mediation.CustomEventCallbacks
import options.BroadcastOptionsHelper
import threading.MainThreadCheck
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

class DeepLinkAdapter : CustomEventCallbacks, ResponseCallback {

    /**
     * Set once by whichever constructor runs; its runtime type decides which methods can be
     * called.
     */
    val delegate: Any?

    constructor(adapter: CustomEventAdapter, adapter1: CustomEventAdapter, listener: AdEventSink) {
        this.delegate = listener
    }

    /**
     * Kind 2 gives a Handler on the main looper, which postDelayed and removeCallbacks need; any
     * other kind gives a DefaultPayload.
     */
    constructor(kind: Int) {
        if (kind == 2) {
            this.delegate = HandlerFactory.create(Looper.getMainLooper())
        } else {
            this.delegate = DefaultPayload()
        }
    }

    override fun onDeepLinkResponse(response: Int, exception: IOException?,
            buffer: ByteArray?) {
        val core = delegate as AnalyticsCore
        // Only 200, 204 and 304 with no exception count as success; for example, a 404 is logged
        // as a warning and deepLinkFetched stays unset.
        if ((response != 200 && response != 204 && response != 304) || exception != null) {
            val logger = core.logger
            AnalyticsCore.ensureLoggerReady(logger)
            logger.warn.logValues(response, exception, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }

        val storage = core.storage
        AnalyticsCore.ensureInitialized(storage)
        // This flag is set before the body is checked, so an empty or unparsable body still counts
        // as fetched.
        storage.deepLinkFetched.set(true)
        val logger = core.logger
        if (buffer == null || buffer.isEmpty()) {
            AnalyticsCore.ensureLoggerReady(logger)
            logger.info.log("Deferred Deep Link response empty.")
            return
        }
        val body = String(buffer)
        try {
            val jsonObject = JSONObject(body)
            val deepLink = jsonObject.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                AnalyticsCore.ensureLoggerReady(logger)
                logger.info.log("Deferred Deep Link is empty.")
                return
            }

            val gclid = jsonObject.optString("gclid", "")
            val gbraid = jsonObject.optString("gbraid", "")
            val adSource = jsonObject.optString("gad_source", "")
            val timestamp = jsonObject.optDouble("timestamp", 0.0)
            val bundle = Bundle()
            val component = core.component
            AnalyticsCore.ensureInitialized(component)
            val owner = component.host as AnalyticsCore
            if (!TextUtils.isEmpty(deepLink)) {
                val context = owner.context
                val packageManager = context.packageManager
                val intent = Intent("android.intent.action.VIEW", Uri.parse(deepLink))
                // The link is acted on only if some activity resolves the VIEW intent; otherwise
                // control falls through to the validation warning below.
                val queryIntentActivities = packageManager.queryIntentActivities(
                    intent, 0
                )
                if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                    // gbraid and gad_source are added only when non-empty, while gclid is always
                    // put, possibly as an empty string.
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid)
                    }
                    if (!TextUtils.isEmpty(adSource)) {
                        bundle.putString("gad_source", adSource)
                    }
                    bundle.putString("gclid", gclid)
                    bundle.putString("_cis", "ddp")
                    core.eventLogger.logEvent("auto", "_cmp", bundle)
                    if (TextUtils.isEmpty(deepLink)) {
                        return
                    }
                    try {
                        val editor = context.getSharedPreferences(
                            "google.analytics.deferred.deeplink.prefs",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("deeplink", deepLink)
                        // The double is stored as its raw bit pattern, so a reader must use
                        // Double.longBitsToDouble; for example, 1.5 is saved as
                        // 0x3FF8000000000000.
                        editor.putLong(
                            "timestamp", java.lang.Double.doubleToRawLongBits(
                                timestamp
                            )
                        )
                        // If the commit fails, no broadcast is sent and nothing is logged.
                        if (!editor.commit()) {
                            return
                        }
                    } catch (e: RuntimeException) {
                        val ownerLogger = owner.logger
                        AnalyticsCore.ensureLoggerReady(ownerLogger)
                        ownerLogger.error.logValue("Failed to persist Deferred Deep Link. exception", e)
                        return
                    }
                    val broadcastIntent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                    val broadcastContext = owner.context
                    // Below API 34 a plain broadcast is sent; from API 34 the intent goes out with
                    // options built by BroadcastOptionsHelper.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        broadcastContext.sendBroadcast(broadcastIntent)
                    } else {
                        val options = BroadcastOptions.makeBasic()
                        BroadcastSender.sendWithOptions(
                            broadcastContext, broadcastIntent,
                            BroadcastOptionsHelper.configure(options).toBundle()
                        )
                    }
                    return
                }
            }
            AnalyticsCore.ensureLoggerReady(logger)
            logger.warn.logTriple(
                "Deferred Deep Link validation failed. gclid, gbraid, deep link",
                gclid,
                gbraid,
                deepLink
            )
        } catch (e: JSONException) {
            AnalyticsCore.ensureLoggerReady(logger)
            logger.error.logValue("Failed to parse the Deferred Deep Link response. exception", e)
        }
    }

    override fun onAdOpened() {
        // Logs, then forwards to the delegate with no thread check.
        AdLogger.debug("Custom event adapter called onAdOpened.")
        (delegate as Yg_2).h()
    }

    override fun onFailedToReceiveAd(errorCode: Int) {
        AdLogger.debug("Custom event adapter called onFailedToReceiveAd.")
        (delegate as Yg_2).c(errorCode)
    }

    override fun onAdLeftApplication() {
        AdLogger.debug("Custom event adapter called onAdLeftApplication.")
        val listener = delegate as Yg_2
        // The main-thread check runs before the remote call; a RemoteException from that call is
        // logged and swallowed rather than thrown back to the adapter.
        MainThreadCheck.verify(listener, "#008 Must be called on the main UI thread.", "Adapter called onAdLeftApplication.")
        try {
            listener.a.j()
        } catch (e: RemoteException) {
            AdLogger.error("#007 Could not call remote method.", e)
        }
    }

    override fun onAdClosed() {
        AdLogger.debug("Custom event adapter called onAdClosed.")
        (delegate as Yg_2).b()
    }

    override fun onAdClicked() {
        AdLogger.debug("Custom event adapter called onAdClicked.")
        val listener = delegate as Yg_2
        // Uses the same check and error handling as onAdLeftApplication.
        MainThreadCheck.verify(listener, "#008 Must be called on the main UI thread.", "Adapter called onAdClicked.")
        try {
            listener.a.b()
        } catch (e: RemoteException) {
            AdLogger.error("#007 Could not call remote method.", e)
        }
    }

    /**
     * Works only when delegate is a Handler, which the kind 2 constructor provides.
     */
    fun removeCallbacks(runnable: Runnable) {
        (delegate as Handler).removeCallbacks(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        (delegate as Handler).postDelayed(runnable, delayMillis)
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Looks up Gson's adapter for the type and stores it as the delegate that fromJson uses.
     */
    constructor(gson: Gson, typeToken: TypeToken<*>) : this(gson.getAdapter(typeToken))

    /**
     * Works like the TypeToken constructor, with the Class wrapped by TypeToken.get.
     */
    constructor(type: Class<*>, gson: Gson) : this(gson.getAdapter(TypeToken.get(type)))

    fun fromJson(reader: InputStreamReader): Any? {
        // Requires a delegate from one of the Gson constructors; the reader is wrapped in a
        // JsonStreamReader before being passed to the adapter.
        val adapter = delegate as TypeAdapter<*>
        return adapter.b(JsonStreamReader(reader))
    }
}
