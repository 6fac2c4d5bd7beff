/*
 * Collects unrelated helpers: an SDK component whose flag read depends on an integer kind,
 * sticky-item placement for a lazy list, audio packet timing, reflective view-model creation,
 * coroutine continuation reuse, cookie matching, grammar-to-regex conversion and ad debug log
 * toggling. The top-level functions keep no state of their own and do not call one another, except
 * that toRegexNodeDefault delegates to the recursive toRegexNode.
 */
package app.util3

import adsclient.AdDebugLogUpdater
import adslog.AdLogState
import adslog.AdLogger
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import cancellable.ActiveState
import cancellable.CompletedState
import cancellable.Continuation
import com.google.android.gms.internal.ads.A5_2
import com.google.android.gms.internal.ads.Mo
import com.google.android.gms.internal.ads.qc_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.s5_2
import coroutine.Resumable
import dispatch.DispatchingContinuation
import dispatch.ReusableClaimed
import flags.FlagSource
import grammar.CharSetGrammar
import grammar.ComplexGrammar
import grammar.Grammar
import grammar.NamedGrammar
import grammar.OneOrMoreGrammar
import grammar.OrGrammar
import grammar.RangeGrammar
import grammar.RawGrammar
import grammar.SimpleGrammar
import grammar.StringGrammar
import grammarregex.RegexPattern
import http.Cookie
import http.Url
import http.hostAddressMatcher
import intlist.EmptyIntList
import intlist.IntList
import intlist.IntListView
import io.ktor.utils.io.J_2
import io.ktor.utils.io.y_2
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.NoSuchElementException
import java.util.regex.Pattern
import lazylayout.IndexedItem
import lazylayout.StickyItems
import netutil.isSecure
import saveable.ListSaveFunction
import saver.SaverImpl
import sdk.SdkComponent
import section.SectionViewFactory
import textutil.lowercaseAscii
import textutil.packetBytes
import viewholder.AdViewHolder
import viewholder.BaseViewHolder

/**
 * One object acts as SDK component, flag source and section view factory, and kind selects the
 * branch taken in zza, hashCode and toString.
 */
class MiscUtils(val kind: Int) : SdkComponent, FlagSource, SectionViewFactory {
    override fun configure(value: String) = Unit
    /**
     * Every view holder built here is an AdViewHolder over the result of A5_2.e(view);
     * recyclerView, sectionUrl and openArticle are not used.
     */
    override fun createViewHolder(analytics: Analytics, recyclerView: RecyclerView, sectionUrl: String, view: View?, openArticle: Function1<*, *>): BaseViewHolder = AdViewHolder(analytics, A5_2.e(view))
    override fun getVersion(): String = ""
    override fun hashCode(): Int = when (kind) { 2 -> throw NullPointerException(); else -> super.hashCode() }
    override fun toString(): String = when (kind) { 2 -> throw NullPointerException(); else -> super.toString() }

    // Reads the flag value selected by kind
    override fun zza(): Any? = when (kind) {
        // Kinds 18 and 19 read different suppliers, and 19 narrows its result to Int; any other
        // kind reads the shared holder and casts it to s5_2, so a stored object of another type
        // throws ClassCastException.
        18 -> r6_2.b.get().h()
        19 -> i5_2.b.get().t().toInt()
        else -> (r5_2.b.a.a as s5_2).zzb()
    }

    companion object {
        /**
         * DEFAULT_KIND falls into the else branch of zza.
         */
        const val DEFAULT_KIND = 0
    }
}

// Throws a copy of the cause when one can be made, otherwise the cause itself
fun rethrowCopy(cause: Throwable): Nothing {
    val copy = try {
        J_2.b(cause, cause)
    } catch (e: Throwable) {
        null
    }
    throw copy ?: cause
}

/**
 * Picks the item to keep stuck at the leading edge. Among the target indices it keeps only the
 * last one at or before the first visible item's index, takes that item out of list or builds it
 * with fallbackItem, clamps its offset and marks it sticky. list is changed in place when the item
 * is found, and the result has at most one item.
 */
fun reorderByIndex(
    state: StickyItems.Placement?,
    list: ArrayList<IndexedItem>,
    indices: IntListView,
    adjustWindowHeight: Int,
    shiftForward: Int,
    shiftBackward: Int,
    valueToShift: Int,
    fallbackItem: (Int) -> IndexedItem
): List<IndexedItem> {
    if (state == null || list.isEmpty() || indices.size == 0) return emptyList()

    val startIndex = list.first().index
    val endIndex = list.last().index
    val fullyVisibleTargetIndices = if (endIndex - startIndex < 0 || indices.size == 0) {
        EmptyIntList
    } else {
        // Last target index that is not after the first item of the list
        val range = 0 until indices.size
        var position = range.first
        var lastTargetIndex = -1
        if (position <= range.last) {
            // The scan stops at the first index past startIndex, so indices must be sorted
            // ascending; e.g. indices 0, 5, 12 with startIndex 7 yield 5.
            while (indices.get(position) <= startIndex) {
                lastTargetIndex = indices.get(position)
                if (position == range.last) break
                position++
            }
        }
        if (lastTargetIndex == -1) EmptyIntList else IntList(1).apply { add(lastTargetIndex) }
    }

    val newItems = ArrayList<IndexedItem>()
    // Laid-out items that are themselves targets; the first of them with a different index bounds
    // where this item may sit.
    val safePrefetch = list.filter { item ->
        val itemIndex = item.index
        (0 until indices.size).any { indices.content[it] == itemIndex }
    }
    val targets = fullyVisibleTargetIndices.content
    for (t in 0 until fullyVisibleTargetIndices.size) {
        val targetIndex = targets[t]
        val listPosition = list.indexOfFirst { it.index == targetIndex }
        // A target that is not laid out gets no real offset, and the MIN_VALUE marker below pins
        // it to -adjustWindowHeight.
        val item = if (listPosition == -1) fallbackItem(targetIndex) else list.removeAt(listPosition)
        val itemSize = item.mainAxisSize

        // Main-axis part of the packed offset: low 32 bits when vertical, high 32 bits otherwise
        val itemOffset = if (listPosition == -1) {
            Integer.MIN_VALUE
        } else {
            val offset = item.getOffset(0)
            (if (item.isVertical) offset and 0xffffffffL else offset shr 32).toInt()
        }

        // A following target item pushes this one back so that its end does not pass that item's
        // start.
        val nextItem = safePrefetch.firstOrNull { it.index != targetIndex }
        val nextOffset = if (nextItem != null) {
            val offset = nextItem.getOffset(0)
            (if (nextItem.isVertical) offset and 0xffffffffL else offset shr 32).toInt()
        } else {
            Integer.MIN_VALUE
        }

        // Example: adjustWindowHeight 0, itemOffset -30, next item at 40, size 50 gives max(0,
        // -30) = 0, then min(0, 40 - 50) = -10.
        var finalOffset = if (itemOffset == Integer.MIN_VALUE) {
            -adjustWindowHeight
        } else {
            maxOf(-adjustWindowHeight, itemOffset)
        }
        if (nextOffset != Integer.MIN_VALUE) {
            finalOffset = minOf(finalOffset, nextOffset - itemSize)
        }

        item.markSticky()
        // The cross-axis offset is always 0.
        item.position(finalOffset, 0, shiftBackward, valueToShift)
        newItems += item
    }
    return newItems
}

// Bytes 10 and 11 hold a little-endian count of 48 kHz samples
fun splitAudioPacket(packet: ByteArray): ArrayList<ByteArray> {
    // Example: byte 10 = 0x80 and byte 11 = 0xBB give 0xBB80 = 48000 samples, so the start time is
    // 1,000,000,000 ns. Multiplying before dividing keeps precision, and even 65535 samples times
    // 10^9 fits in a Long.
    val sequenceNumber = (((packet[11].toInt() and 255) shl 8) or (packet[10].toInt() and 255)).toLong()
    val startingTimeInNanoseconds = sequenceNumber * 1000000000L / 48000L
    // Returns three arrays: the packet itself, the start time, and the constant 80,000,000. Each
    // number is written as an 8-byte long in the platform's native byte order.
    return arrayListOf(
        packet,
        ByteBuffer.allocate(java.lang.Long.BYTES).order(ByteOrder.nativeOrder()).putLong(startingTimeInNanoseconds).array(),
        ByteBuffer.allocate(java.lang.Long.BYTES).order(ByteOrder.nativeOrder()).putLong(80000000L).array()
    )
}

/**
 * The class needs an accessible no-argument constructor. Only the three reflective failures are
 * rewrapped with the class name; a class that is not a ViewModel fails the cast with
 * ClassCastException.
 */
fun createInstance(modelClass: Class<*>): ViewModel {
    try { return modelClass.getDeclaredConstructor().newInstance() as ViewModel }
    catch (e: NoSuchMethodException) { throw RuntimeException("Cannot create an instance of $modelClass", e) }
    catch (e: InstantiationException) { throw RuntimeException("Cannot create an instance of $modelClass", e) }
    catch (e: IllegalAccessException) { throw RuntimeException("Cannot create an instance of $modelClass", e) }
}

// Reuses the delegate's claimed continuation when it can be reset, otherwise creates a new one
fun <T> Resumable<T>.claimResult(): Continuation<T> {
    // A delegate of any other type always gets a fresh Continuation(1, this).
    if (this !is DispatchingContinuation) return Continuation(1, this)
    val updater = DispatchingContinuation.REUSABLE_CONTINUATION
    var claimed: Continuation<T>? = null
    // Spins until the slot is claimed. An empty slot is marked ReusableClaimed; a stored
    // continuation is swapped for the marker by compare-and-set, so only one caller takes it. A
    // marker or Throwable already present makes the loop read again.
    loop@ while (true) {
        when (val state = updater.get(this)) {
            null -> {
                updater.set(this, ReusableClaimed)
                break@loop
            }
            is Continuation<*> -> {
                do {
                    if (updater.compareAndSet(this, state, ReusableClaimed)) {
                        @Suppress("UNCHECKED_CAST")
                        claimed = state as Continuation<T>
                        break@loop
                    }
                } while (updater.get(this) === state)
            }
            else -> {
                if (state !== ReusableClaimed && state !is Throwable)
                    error("Inconsistent state $state")
            }
        }
    }
    val reusable = claimed
    if (reusable != null) {
        val pending = Continuation.STATE.get(reusable)
        // A completed state that has a cancel handler is not reused: it is detached and a new
        // continuation is created instead.
        if (pending is CompletedState && pending.cancelHandler != null) {
            reusable.detachChild()
        } else {
            // Resetting the decision and setting the state back to ActiveState lets the claimed
            // continuation be resumed again.
            Continuation.DECISION.set(reusable, 536870911)
            Continuation.STATE.set(reusable, ActiveState)
            return reusable
        }
    }
    // Reached when nothing was claimed or the claimed continuation was detached.
    return Continuation(2, this)
}

/**
 * Multiplies a count taken from the low two bits by a per-frame length taken from the upper five
 * bits. A count of 0 gives 1, 1 or 2 give 2, and 3 uses the low six bits of secondByte. Example:
 * 0x78 gives 15, a value from 12 to 15, so the length is 10000 shl 1 = 20000, with count 1.
 */
fun computeFrameDuration(firstByte: Byte, secondByte: Byte): Long {
    val audioBandwidth = firstByte.toInt() and 255 shr 3
    val audioFrameRateIndex = audioBandwidth and 3
    val audioSamplesPerFrame = (firstByte.toInt() and 3).let {
        if (it != 0) { if (it == 1 || it == 2) { 2 } else { secondByte.toInt() and 63 } }
        else { 1 }
    }

    return audioSamplesPerFrame.toLong() * if (audioBandwidth < 12) {
        // Frame rate index 0, 1, 2 and 3 map to 10000, 20000, 40000 and 60000; in the last branch
        // they map to 2500, 5000, 10000 and 20000.
        if (audioFrameRateIndex == 3) 60000 else 10000 shl audioFrameRateIndex
    } else if (audioBandwidth < 16) {
        10000 shl (audioBandwidth and 1)
    } else {
        2500 shl audioFrameRateIndex
    }
}

fun <T> listSaver(
    save: (Any?, T) -> List<Any?>,
    restore: (List<Any?>) -> T?
): SaverImpl {
    // The restore cast is unchecked, so a value that is not a list only fails once restore itself
    // uses it.
    @Suppress("UNCHECKED_CAST")
    return SaverImpl(ListSaveFunction(save), restore as (Any) -> T?)
}

/**
 * Domain, path and secure checks must all pass. A null domain or path throws
 * IllegalStateException, leading dots are stripped from the domain, and both hosts are lowercased
 * before comparing.
 */
fun matchesCookieDomain(cookie: Cookie, requestUrl: Url): Boolean {
    val cookieDomain = lowercaseAscii(cookie.domain ?: throw IllegalStateException("Domain field should have the default value"))
        .trimStart('.')
    val cookiePath: String = cookie.path ?: throw IllegalStateException("Path field should have the default value")
    // A trailing slash on both paths keeps /docs from matching /docsx: /docs/a/ starts with
    // /docs/, but /docsx/ does not.
    val normalizedCookiePath = if (cookiePath.endsWith('/')) cookiePath else "$cookiePath/"

    val requestHost = lowercaseAscii(requestUrl.host)
    val requestPath = requestUrl.encodedPath.let { if (it.endsWith('/')) it else "$it/" }

    // We have to check if the domain ends with the cookie domain, it's important to add a period
    // before the cookie domain to avoid matching cookie domain mail.google.com with the request
    // domain notmail.google.com
    if (requestHost != cookieDomain && (hostAddressMatcher.regex.matches(requestHost) || !requestHost.endsWith(".$cookieDomain"))) return false

    // A secure cookie additionally requires isSecure to accept the request protocol.
    return (normalizedCookiePath == "/" || requestPath == normalizedCookiePath || requestPath.startsWith(normalizedCookiePath))
        && (!cookie.secure || isSecure(requestUrl.protocol))
}

fun activityName(activity: Activity): String {
  // canonicalName is null for anonymous and local classes, so those fall back to the simple name.
  return activity.javaClass.canonicalName ?: activity.javaClass.simpleName
}

/**
 * These throwers never return, so their Nothing type lets callers use them inside expressions.
 */
fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}

fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

suspend fun y_2.readSerializable(): Serializable = packetBytes(j())

/**
 * Converts a grammar tree to a regex string plus the count of capturing groups it adds;
 * grammarIndex is the group number the fragment starts at. memo collects, for each name, every
 * group number captured under it, and repeated names append to the same list.
 */
fun toRegexNode(
    fragment: Grammar?,
    memo: LinkedHashMap<String?, ArrayList<Int>>,
    grammarIndex: Int,
    enclosedInParenthesis: Boolean
): RegexPattern {
    return when (fragment) {
        is StringGrammar -> RegexPattern(Pattern.quote(fragment.value))
        is RawGrammar -> RegexPattern(fragment.value)
        is NamedGrammar -> {
            // The inner grammar starts at grammarIndex + 1 because grammarIndex is reserved for
            // this named group.
            val singleCapturedGroup = toRegexNode(fragment.grammar, memo, grammarIndex + 1, false)
            // The index of this captured group is recorded under the group's name so a match can
            // be read back by group number.
            memo.getOrPut(fragment.name, ::ArrayList).add(grammarIndex)
            RegexPattern(singleCapturedGroup.regex, singleCapturedGroup.groupsCount, true)
        }
        is ComplexGrammar -> {

            val allElements = StringBuilder()

            // Each child is numbered after the groups of the children before it, so later siblings
            // get correct group numbers.
            var index = if (enclosedInParenthesis) grammarIndex + 1 else grammarIndex
            fragment.grammars.forEachIndexed { i, it ->
                val childPattern = toRegexNode(it, memo, index, true)
                if (i != 0) {
                    if (fragment is OrGrammar) allElements.append("|")
                }
                allElements.append(childPattern.regex)
                index += childPattern.groupsCount
            }
            // Example: enclosed with grammarIndex 3 and children adding 2 groups, index runs from
            // 4 to 6, so producedLength is 6 - 3 - 1 = 2.
            val producedLength = if (enclosedInParenthesis) {
                index - grammarIndex - 1
            } else {
                index - grammarIndex
            }

            RegexPattern(allElements.toString(), producedLength, enclosedInParenthesis)
        }
        is SimpleGrammar -> {
            if (fragment is OneOrMoreGrammar) {
                // The child is converted as enclosed at the same grammarIndex, and + is appended
                // to its whole pattern.
                val element = toRegexNode(fragment.grammar, memo, grammarIndex, true)
                RegexPattern("${element.regex}+", element.groupsCount)
            } else {
                error("Unsupported simple grammar element: $fragment")
            }
        }
        is CharSetGrammar -> throw NullPointerException()
        is RangeGrammar -> {
            // from and to are inserted into the character class without escaping.
            val allowed = "${fragment.from}-${fragment.to}"
            RegexPattern("[$allowed]")
        }
        else -> error("Unsupported grammar element: $fragment")
    }
}

fun toRegexNodeDefault(fragment: OrGrammar?, memo: LinkedHashMap<String?, ArrayList<Int>>, grammarIndex: Int, defaultsMask: Int): RegexPattern {
    // Emulates a default argument: when defaultsMask has bit value 2 set, numbering starts at 1
    // instead of grammarIndex, and the top level is never enclosed.
    return toRegexNode(fragment, memo, if ((defaultsMask and 2) != 0) 1 else grammarIndex, false)
}

fun updateAdDebugLogging(context: Context) {
    // Proceeds only when the flag read through qc_2.a.c() is true, the global development-settings
    // value is nonzero, and debug logging is not already on.
    if (!(qc_2.a.c() as Boolean)) return
    val adDebugSettingEnabled = try {
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
    } catch (e: Exception) {
        AdLogger.warn("Fail to determine debug setting.", e)
        return
    }
    if (adDebugSettingEnabled == 0) return
    // The flag is read while holding AdLogState.LOCK.
    val debugLoggingEnabled = synchronized(AdLogState.LOCK) { AdLogState.debugLoggingEnabled }
    if (debugLoggingEnabled) return

    val adDebugLogUpdater = AdDebugLogUpdater(context).updateEnablement()

    AdLogger.debug("Updating ad debug logging enablement.")
    // The update result is passed to Mo.d together with a label string.
    Mo.d(adDebugLogUpdater, "AdDebugLogUpdater.updateEnablement")
}

/**
 * Returns false only for signed byte values -128 through -65, which are unsigned 0x80 through
 * 0xBF.
 */
fun Byte.isNotContinuationByte(): Boolean = this > -65
