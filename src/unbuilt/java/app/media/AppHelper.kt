/*
 * Wraps one target object, set by a constructor, and each method casts it to the type it works on,
 * so a method needs an instance built with a matching target. accept parcels optional telemetry
 * data, sends it in a one-way binder call and then completes the task source. get and
 * createTypeface load a resource font, either by suspending or directly, then apply its variation
 * settings. getOutputDeviceStatus reports in JSON whether there is no output device, and
 * buildRenderers assembles two renderers from the factory's context.
 */
package app.media

import app.audio.CapabilitiesProvider
import app.binder.ParcelHelper
import app.font.AndroidFont
import app.font.Font
import app.font.FontLoadCallback
import app.font.ResourceFont
import app.font.TypefaceAdjuster
import app.gift.GiftUseCase
import app.remote.RemoteCall
import app.res.FontResources
import app.stories.StoryDetailsRepository
import app.support.MatcherAdapter
import app.tasks.TaskSource
import app.telemetry.TelemetryApi
import app.telemetry.TelemetryClient
import app.telemetry.TelemetryServiceProxy
import app.text.SplitStrategy

import android.graphics.Typeface
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.TypedValue
import android.view.View

import androidx.core.provider.FontsContractCompat

import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.A8_2
import com.google.android.gms.internal.ads.CM
import com.google.android.gms.internal.ads.IU
import com.google.android.gms.internal.ads.NO
import com.google.android.gms.internal.ads.Q30
import com.google.android.gms.internal.ads.S30
import com.google.android.gms.internal.ads.Sv
import com.google.android.gms.internal.ads.T20
import com.google.android.gms.internal.ads.UO
import com.google.android.gms.internal.ads.X_2
import com.google.android.gms.internal.ads.YO
import com.google.android.gms.internal.ads.b40
import com.google.android.gms.internal.ads.d20
import com.google.android.gms.internal.ads.d40
import com.google.android.gms.internal.ads.fm_2
import com.google.android.gms.internal.ads.i7_2
import com.google.android.gms.internal.ads.kn
import com.google.android.gms.internal.ads.o20
import com.google.android.gms.internal.ads.q70
import com.google.android.gms.internal.ads.r20
import com.google.android.gms.internal.ads.ud_2
import com.google.android.gms.internal.ads.w40
import com.google.android.gms.internal.ads.zzfkv

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONException
import org.json.JSONObject

class AppHelper : RemoteCall, YO, Sv {
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    override fun a_6(event: Any?) {
        val ud = event as ud_2
        val l0 = r20.L0
        val flag = (target as T20).l
        ud.k()
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any?, source: Any?) {
        val telemetryClient = client as TelemetryClient
        val completionSource = source as TaskSource
        val api = TelemetryApi.API
        val proxy = telemetryClient.getService() as TelemetryServiceProxy
        val parcel = Parcel.obtain()
        // The interface token goes first so the receiving binder can check the descriptor before
        // it reads the payload.
        parcel.writeInterfaceToken(proxy.descriptor)
        val version = ParcelHelper.version
        val telemetryData = target as TelemetryData?
        if (telemetryData == null) {
            // A leading 0 or 1 tells the receiver whether a TelemetryData object follows; null
            // data writes only the 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        // One-way binder call carrying the telemetry data
        try {
            // Uses transaction code 1 with no reply parcel; recycling in finally returns the
            // parcel even when transact throws.
            proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
        // Reached only if transact did not throw, so a RemoteException leaves the task source
        // without a result.
        completionSource.setResult(null)
    }

    override fun b(strategy: SplitStrategy?, input: CharSequence): Iterator<*> {
        val pattern = target as NO
        val matcher = MatcherAdapter(pattern.b.matcher(input))
        return UO(input, matcher)
    }

    /**
     * Suspends until FontLoadCallback resumes the continuation with the loaded typeface. An
     * AndroidFont throws NullPointerException and any font other than a ResourceFont throws
     * IllegalArgumentException, both before loading starts.
     */
    suspend fun get(font: Font): Typeface? {
        if (font is AndroidFont) {
            throw NullPointerException()
        }
        if (font !is ResourceFont) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        val typeface: Typeface = suspendCancellableCoroutine { continuation ->
            val resId = font.resId
            val callback = FontLoadCallback(continuation, font)
            val typedValues = FontResources.typedValues
            val context = target as Context
            // A restricted context fails the callback at once with the security-violation reason
            // instead of calling loadFont.
            if (context.isRestricted) {
                callback.onFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION)
            } else {
                FontResources.loadFont(context, resId, TypedValue(), 0, callback, false, false)
            }
        }
        return TypefaceAdjuster.apply(typeface, font.variationSettings, target as Context)
    }

    /**
     * Direct counterpart of get: it returns null instead of throwing for unknown font types, and
     * the !! throws NullPointerException if getFont returns null.
     */
    fun createTypeface(font: Font): Typeface? {
        if (font is AndroidFont) {
            throw NullPointerException()
        }
        if (font is ResourceFont) {
            val resId = font.resId
            val context = target as Context
            val typeface: Typeface? = FontResources.getFont(context, resId)
            return TypefaceAdjuster.apply(typeface!!, font.variationSettings, context)
        }
        return null
    }

    fun getOutputDeviceStatus(view:View?): JSONObject {
        val status=CM.a(0,0,0,0)
        val uiModeManager= i7_2.d
        val deviceType =
            if (uiModeManager != null) {
                // Normal mode maps to MOBILE and television to CTV; any other mode, or a missing
                // manager, maps to OTHER.
                when (uiModeManager.currentModeType) {
                    Configuration.UI_MODE_TYPE_NORMAL -> zzfkv.MOBILE
                    Configuration.UI_MODE_TYPE_TELEVISION -> zzfkv.CTV
                    else -> zzfkv.OTHER
                }
            } else
                zzfkv.OTHER

        // Non-CTV devices always use state 2; only state 1 reports no output device
        val outputState = if (deviceType != zzfkv.CTV) 2 else X_2.b
        // Example: on CTV with X_2.b equal to 1, index is 0 and noOutputDevice becomes true; with
        // 0, it throws before the put.
        val index = outputState - 1
        if (outputState == 0) {
            throw NullPointerException()
        }
        try {status.put("noOutputDevice", index == 0) }
        catch(ex:JSONException) { IU.f("Error with setting output device status", ex) }
        return status
    }


    /**
     * Returns two renderers that share handler: the first gets metaDataRendererOutput and a
     * freshly built audio sink, the second gets textRendererOutput; each has its own w40 built
     * from the factory's c.
     */
    fun buildRenderers(handler:Handler, textRendererOutput:o20, metaDataRendererOutput:o20):Array<d20>{val factory = target as fm_2
        val context = factory.c
        val audioSinkBuilder=Q30(context)
        // c is passed negated to A8_2.l before it is set true; d and e are filled only when null,
        // with an empty kn array and a CapabilitiesProvider.
        A8_2.l(!audioSinkBuilder.c); audioSinkBuilder.c=true
        if (audioSinkBuilder.d ==null) { audioSinkBuilder.d =S30(arrayOf<kn>())}
        if (audioSinkBuilder.e ==null) {audioSinkBuilder.e =CapabilitiesProvider(context)}
        val audioSink= b40(audioSinkBuilder)
        val selector= w40(context)

        val firstRenderer=  d40(context,selector, handler,metaDataRendererOutput, audioSink)

        val secondContext = factory.c
        val secondSelector=w40(secondContext)
        return arrayOf<d20>(firstRenderer, q70(secondContext,secondSelector,handler,textRendererOutput))}

    constructor(giftUseCase: GiftUseCase) {
        target = giftUseCase
    }

    constructor(storyDetailsRepository: StoryDetailsRepository) {
        target = storyDetailsRepository
    }

    constructor(context: Context) {
        target = context.applicationContext
    }
 }
