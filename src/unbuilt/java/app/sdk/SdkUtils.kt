/*
 * Collects unrelated static helpers in a companion object, next to a NavViewModel whose kind picks
 * the source for getVersionInfo. The log helpers and the trace building in formatWithStackTrace
 * synchronize on the shared LOCK, so that work runs one call at a time. The array helpers allocate
 * a resized array and fill it through ArrayCopy. The bit helpers pack or unpack values held in a
 * Long or Int.
 */
package app.sdk

import arrays.ArrayCopy

import async.JobHandle
import async.Scopes

import layout.MeasuredItem

import analytics.runtime.FeatureFlags
import analytics.runtime.NavViewModel

import android.text.TextUtils

import androidx.compose.foundation.gestures.Orientation

import builders.ItemListBuilder

import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.impl.data.zzbp
import com.google.android.gms.internal.measurement.W5_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.play_billing.R3_2

import guard.AbortedException
import guard.GuardedBlock

import text.StringBuilders

import wrappers.ArrayView

import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class SdkUtils(@JvmField val kind: Int) : NavViewModel {
    override fun getVersionInfo(): Any? {
        val flags = FeatureFlags.items
        // Kinds 13 and 14 have their own branches. Every other value falls through to the last
        // branch, whose result is narrowed to Int.
        return when (this.kind) {
            13 -> (e5_2.b.a.a as f5_2).zzb()
            14 -> i5_2.b.get().O0()
            else -> W5_2.b.get().c().toInt()
        }
    }

    companion object {
        @JvmField
        val LOCK: Any = Any()

        @JvmField
        var instance: SdkUtils? = null

        const val COUNT_ZERO: Int = 0

        const val FLAG_ZERO: Int = 0

        const val VALUE_ZERO: Int = 0

        const val ERROR_NONE: Int = 0

        // The float's raw bits go in the high 32 bits, the two flags in the low bits.
        @JvmStatic
        fun packFloatAndFlags(value: Float, firstFlag: Boolean, secondFlag: Boolean): Long {
            // For value 1.0f (raw bits 0x3F800000) with firstFlag true and secondFlag false, flags
            // is 1 and the result is 0x3F80000000000001.
            val flags = ((if (!firstFlag) 0 else 1) or
                    (if (!secondFlag) 0 else 2)).toLong()
            val bits = java.lang.Float.floatToRawIntBits(value).toLong()
            return (bits shl 32) or (flags and 4294967295L)
        }

        @JvmStatic
        fun createDisposable(): JobHandle {
            return JobHandle(null)
        }

        @JvmStatic
        fun formatWithStackTrace(message: String, error: Throwable?): String {
            var trace: String?
            synchronized(SdkUtils.LOCK) {
                trace =
                    if (error == null) {
                        null
                    } else {
                        // The cause chain is walked from error outward. Any UnknownHostException
                        // in it replaces the whole trace with a short no-network note.
                        val seq = generateSequence<Throwable>(error) { it.cause }
                        if (seq.any { it is UnknownHostException }) {
                            "UnknownHostException (no network)"
                        } else {
                            // Tabs become four spaces so the trace lines up once it is indented
                            // below the message.
                            android.util.Log.getStackTraceString(error)
                                .trim()
                                .replace("\t", "    ")
                        }
                    }
            }
            // A null or empty trace returns message unchanged. Otherwise every newline in the
            // trace gains a two-space indent, so "A\nB" becomes "A\n  B", and a final newline is
            // appended.
            return if (TextUtils.isEmpty(trace)) {
                message
            } else {
                StringBuilders.startWith(message, "\n  ")
                    .append(trace!!.replace("\n", "\n  "))
                    .append('\n')
                    .toString()
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String) {
            synchronized(SdkUtils.LOCK) {
                android.util.Log.e(tag, message)
            }
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, value1: Any?, value2: Any?): Array<Any?> {
            // The result is two slots longer. Elements from index onward are copied to start at
            // index + 2, and value1 and value2 fill the gap; for size 4 and index 2 the result has
            // size 6 with the pair at 2 and 3.
            val resultArray = arrayOfNulls<Any>(array.size + 2)
            ArrayCopy.copyRangeDefault(0, index, 6, array, resultArray)
            ArrayCopy.copyRange(index + 2, index, array.size, array, resultArray)
            resultArray[index] = value1
            resultArray[index + 1] = value2
            return resultArray
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Elements from index + 2 onward move down to index, which drops the pair at index and
            // index + 1. An array shorter than 2 makes arrayOfNulls throw
            // NegativeArraySizeException.
            val resultArray = arrayOfNulls<Any>(array.size - 2)
            ArrayCopy.copyRangeDefault(0, index, 6, array, resultArray)
            ArrayCopy.copyRange(index, index + 2, array.size, array, resultArray)
            return resultArray
        }

        @JvmStatic
        fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
            val resultArray = arrayOfNulls<Any>(array.size - 1)
            ArrayCopy.copyRangeDefault(0, index, 6, array, resultArray)
            ArrayCopy.copyRange(index, index + 1, array.size, array, resultArray)
            return resultArray
        }

        @JvmStatic
        suspend fun invokeWithRetry(
            action: () -> Any?,
            block: Function2<Any?, Any?, Any?>
        ) {
            try {
                // Only AbortedException is swallowed; any other exception from the guarded block
                // reaches the caller.
                Scopes.runInScope(GuardedBlock(action, block, null))
            } catch (e: AbortedException) {
                // An abort ends the block quietly.
            }
        }

        @JvmStatic
        fun logInfo(tag: String, message: String) {
            synchronized(SdkUtils.LOCK) {
                android.util.Log.i(tag, message)
            }
        }

        @JvmStatic
        fun markAndReturn(value: ItemListBuilder<*>): ItemListBuilder<*> {
            value.checkMutable()
            value.isReadOnly = true
            // An empty builder is replaced by the shared ItemListBuilder.EMPTY, so callers cannot
            // rely on getting back the object they passed in.
            return if (value.length > 0) value else ItemListBuilder.EMPTY
        }

        @JvmStatic
        fun logWarning(tag: String, message: String) {
            synchronized(SdkUtils.LOCK) {
                android.util.Log.w(tag, message)
            }
        }

        @JvmStatic
        fun buildObstruction(
            view: android.view.View,
            purpose: FriendlyObstructionPurpose,
            detailedReason: String
        ): zzbp {
            val builder = zzbp.c()
            builder.a(view)
            builder.b(purpose)
            builder.c(detailedReason)
            return builder.build()
        }

        @JvmStatic
        fun createBuffer(): ItemListBuilder<Any?> {
            return ItemListBuilder(10)
        }

        @JvmStatic
        fun wrapArray(array: Any): ArrayView {
            // Reflection gives the length for primitive and object arrays alike. A non-array
            // argument throws IllegalArgumentException.
            val length = java.lang.reflect.Array.getLength(array)
            val clazz = array.javaClass
            return ArrayView(length, clazz, array)
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // The mask keeps five bits, so the result lies in 0 to 31; for value 0x3E0 and shift 5
            // it is 31.
            return (value shr shift) and 31
        }

        @JvmStatic
        fun singletonList(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun sizeAlongAxis(placeable: MeasuredItem, orientation: Orientation): Int {
            val value = placeable.packedSize()
            val computed: Long =
                when (orientation) {
                    // Vertical reads the low 32 bits, and any other orientation reads the high 32.
                    // For a packed value of 0x0000006400000032 these give 50 and 100.
                    Orientation.Vertical -> (value and 4294967295L).toInt().toLong()
                    else -> (value shr 32).toInt().toLong()
                }
            return computed.toInt()
        }

        // Retries while the field still holds the expected value.
        @JvmStatic
        fun compareAndSetUntilChanged(
            updater: AtomicReferenceFieldUpdater<R3_2, Any?>,
            instance: R3_2,
            oldValue: Any?,
            newValue: Any?
        ): Boolean {
            do {
                // Returns true on the first successful swap. Returns false as soon as the field
                // holds an object other than oldValue, compared by identity.
                if (updater.compareAndSet(instance, oldValue, newValue)) {
                    return true
                }
            } while (
                updater.get(instance) === oldValue ||
                updater.get(instance) === oldValue
            )
            return false
        }
    }
}
