/*
 * Serves three callback roles, and out and outListener mean different things in each. As an
 * ElementWriter they are a RecordSerializer and an SdkLogger used to encode a JSON element. As a
 * PurchasesResponseCallback they are a BillingManager and the CustomerInfo to publish. As an
 * ImageLoadCallback they are a URL string and a WeakReference to a TBLNativeListener. Each
 * callback casts both fields, so an instance that receives another role's callback fails on those
 * casts.
 */
package app.billing

import serialization.RecordSerializer

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import app.util.ByteEncoder

import logging.SdkLogger

import com.google.gson.l_2
import com.revenuecat.purchases.CustomerInfo
import com.taboola.android.listeners.TBLNativeListener

import purchases.PurchasesResponseCallback

import images.ImageLoadCallback

import events.EventHost

import logs.DebugLog

import persistence.ElementWriter

import storage.BatchWriter

import java.lang.ref.WeakReference

import core.UrlPair

class PurchaseListener(@JvmField val out: Any?, @JvmField val outListener: Any?): PurchasesResponseCallback,
    ElementWriter, ImageLoadCallback  {

    constructor(serializer: RecordSerializer?, internalLogger: SdkLogger) :
            this(serializer as Any?, internalLogger as Any?)

    constructor(host: EventHost) : this(host.owner, host.logger("EventRaiser"))

    override fun writeElement(output: BatchWriter, element: Any?): Boolean {
        val jsonElement = element as l_2
        val bytes = ByteEncoder.encode(
            out as RecordSerializer?,
            jsonElement,
            outListener as SdkLogger?
        )
        // An encoding that yields null is reported as false, and nothing is written.
        if (bytes == null) {
            return false
        }
        // Holding this instance's monitor makes callers that share one listener write one at a
        // time.
        synchronized(this) {
            return output.write(bytes)
        }
    }

    override fun onPurchasesResponse(result: com.android.billingclient.api.d_2, purchaseList: List<*>) {
        val manager = out as BillingManager
        // Only status 0 in result.a publishes. Any other status is logged, and the state keeps its
        // old value.
        if (result.a == 0) {
            val state = UrlPair(purchaseList, outListener as CustomerInfo?)
            manager.stateFlow.updateState(null, state)
        } else {
            BillingManager.logBilling("Error trying to query purchases: $result")
        }
    }

    override fun onImageLoadFailed2(reason: String?) {
        // A null or empty URL becomes Uri.EMPTY instead of a parsed Uri.
        val uri = if (!TextUtils.isEmpty(out as String?)) {
            Uri.parse((out as String?))
        } else {
            Uri.EMPTY
        }

        val holder = outListener as WeakReference<*>?
        val listener = if (holder != null) {
            holder.get() as TBLNativeListener?
        } else {
            null
        }

        if (listener != null) {
            listener.onImageLoadFailed(uri, RuntimeException(reason))
        } else {
            DebugLog.log("n", "Unable to call onImageLoadFailed, TBLNativeListener is null")
        }
    }

    override fun onImageLoaded(bitmap: Bitmap?) {
    }
}
