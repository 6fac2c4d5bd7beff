/*
 * Bundles several unrelated helpers with one class that acts as a kotlinx.serialization Decoder, a
 * view holder factory and an F_2. The companion keeps a compact chained hash table: createTable
 * sizes the bucket array, tableGet and tableSet read and write it at that width, and
 * removeFromTable walks a chain held in an entries array, relinking it through maskCombine. Other
 * helpers query or cancel the Job in a CoroutineContext, resolve polymorphic serializers with a
 * fallback, map KClass to Java classes, classify characters in 0..255 and publish an event through
 * a handler.
 */
package app.util2

import Hk.s_2
import Kk.t0_2
import Kk.v0_2
import Kk.w0_2
import actions.ArticleOpener
import analytics.Analytics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.PromoCardBinding
import callbacks.PromoOpener
import cards.PromoCardViewHolder
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.measurement.p5_2
import factories.ViewHolderFactory
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.modules.SerializersModule
import analytics.runtime.F_2
import viewholders.SectionViewHolder

/**
 * Implements three unrelated interfaces, and only zza reads kind.
 */
class HardcodedValueDecoder(
    val kind: Int,
) : Decoder, ViewHolderFactory, F_2 {

    companion object {
        /** Removes the matching key (and value, if values are given) from the hash table; returns the entry index or -1. */
        @JvmStatic
        fun removeFromTable(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?,
        ): Int {
            // Buckets hold an entry index plus one, so 0 marks an empty bucket; each entries slot
            // keeps the hash bits outside mask beside the 1-based index of the next entry in the
            // chain, inside mask.
            val hash = F0.q_2.o(key)
            val tableIndex = hash and mask
            var next = tableGet(tableIndex, table)
            if (next != 0) {
                val hashPrefixMask = mask.inv()
                // Example: mask 7 and hash 0x2B give bucket 3 and prefix 0x28, and only entries
                // whose high bits equal 0x28 go on to the key and value comparison.
                val hashPrefix = hash and hashPrefixMask
                var lastEntryIndex = -1
                while (true) {
                    val entryIndex = next - 1
                    val entry = entries[entryIndex]
                    if ((entry and hashPrefixMask) == hashPrefix && Q5.a_2.h(key, keys[entryIndex]) &&
                        (values == null || Q5.a_2.h(value, values[entryIndex]))
                    ) {
                        val newNext = entry and mask
                        // Removing the chain head rewrites the bucket itself; otherwise the
                        // previous entry keeps its own hash bits and takes the removed entry's
                        // link, e.g. previous 0x2A with link 5 and mask 7 becomes 0x2D.
                        if (lastEntryIndex == -1) {
                            tableSet(table, tableIndex, newNext)
                            return entryIndex
                        }
                        entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], newNext, mask)
                        return entryIndex
                    }
                    val following = entry and mask
                    // A zero link ends the chain, so a key missing from a non-empty bucket also
                    // yields -1.
                    if (following == 0) {
                        return -1
                    }
                    lastEntryIndex = entryIndex
                    next = following
                }
            }
            return -1
        }

        // Tables are byte, short or int arrays depending on their size; entries are read unsigned.
        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        @JvmStatic
        fun tableSet(table: Any, index: Int, entry: Int) {
            // Narrowing keeps the low 8 or 16 bits, which tableGet reads back unsigned, so values
            // up to 255 or 65535 round-trip at those widths.
            if (table is ByteArray) {
                table[index] = entry.toByte()
                return
            }
            if (table is ShortArray) {
                table[index] = entry.toShort()
                return
            }
            (table as IntArray)[index] = entry
        }

        @JvmStatic
        fun newJob(): t0_2 = t0_2(null)

        @JvmStatic
        fun cancelContext(context: CoroutineContext, cause: CancellationException?) {
            // A context with no Job is left alone.
            context[Job]?.cancel(cause)
        }

        @JvmStatic
        fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
            // Nulls order before any value, and identical references, two nulls included, give 0
            // without calling compareTo; e.g. (null, 3) gives -1.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            // No type check precedes this call, so a pair of unrelated types is left to first's
            // compareTo.
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        /**
         * Each tag is tested with s_2.g0 against the marker with the flag set to true; an empty
         * list gives false.
         */
        @JvmStatic
        fun List<String>.hasSubscriberExclusiveTag(): Boolean =
            any { s_2.g0(it, "@subscriberexclusive", true) }

        @JvmStatic
        fun createTable(buckets: Int): Any {
            // Example: 300 is not a power of two and 1 is below the minimum, so both throw; 256
            // gets a ByteArray and 512 a ShortArray.
            if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
                throw IllegalArgumentException(Ci.b.e(buckets, "must be power of 2 between 2^1 and 2^30: "))
            }
            if (buckets <= 256) {
                return ByteArray(buckets)
            }
            if (buckets <= 65536) {
                return ShortArray(buckets)
            }
            return IntArray(buckets)
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            // A context without a Job passes; an inactive Job throws its own cancellation
            // exception.
            val job = context[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        /**
         * When no subclass serializer is found for className, the result comes from Ai.c_2.p with
         * the base class and that name.
         */
        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun <T : Any> AbstractPolymorphicSerializer<T>.findDeserializer(
            decoder: CompositeDecoder,
            className: String?,
        ): DeserializationStrategy<T> =
            findPolymorphicSerializerOrNull(decoder, className) ?: Ai.c_2.p(baseClass, className)

        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun <T : Any> AbstractPolymorphicSerializer<T>.findSerializer(
            encoder: Encoder,
            value: T,
        ): SerializationStrategy<T> =
            findPolymorphicSerializerOrNull(encoder, value) ?: run {
                // Anonymous classes have no simpleName, so the class's toString is passed as the
                // name instead.
                val subClass = value::class
                Ai.c_2.p(baseClass, subClass.simpleName ?: subClass.toString())
            }

        /**
         * Works only for KClass instances that are ClassBasedDeclarationContainer; any other
         * implementation fails the cast.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> =
            (kClass as ClassBasedDeclarationContainer).jClass as Class<T>

        /** Like [javaClassOf], but primitive classes are mapped to their boxed types. */
        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            // Only primitive classes are remapped, by Java name; e.g. int becomes
            // java.lang.Integer, while String comes back unchanged.
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return jClass
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): Job =
            context[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun invokeOnCompletionNode(job: Job, node: v0_2): DisposableHandle {
            // Jobs of type w0_2 take the node through P; any other Job gets the node's invoke as
            // handler, with node.j() as onCancelling and invokeImmediately set.
            if (job is w0_2) {
                return job.P(true, node)
            }
            return job.invokeOnCompletion(node.j(), true, node::invoke)
        }

        /**
         * Unlike requireJob, a missing Job is not an error here and counts as active.
         */
        @JvmStatic
        fun isContextActive(context: CoroutineContext): Boolean =
            context[Job]?.isActive ?: true

        // Character classes over the range 0..255: delimiters and their complement, digits, and a range test.
        @JvmStatic
        fun isDelimiterChar(c: Char): Boolean =
            c == '\t' || ' ' <= c && c < '0' || ';' <= c && c < 'A' || '[' <= c && c < 'a' ||
                '{' <= c && c < '\u007f'

        /**
         * Covers '0' through '9', since ':' directly follows '9'.
         */
        @JvmStatic
        fun isDigitChar(c: Char): Boolean = '0' <= c && c < ':'

        /**
         * Complement of isDelimiterChar within 0..255: control characters except tab, digits, ':',
         * ASCII letters and 127 up to 255; e.g. ':' is here while ';' is a delimiter.
         */
        @JvmStatic
        fun isNonDelimiterChar(c: Char): Boolean =
            c >= '\u0000' && c < '\t' || '\n' <= c && c < ' ' || '0' <= c && c < ':' || c == ':' ||
                'a' <= c && c < '{' || 'A' <= c && c < '[' || '\u007f' <= c && c < '\u0100'

        /**
         * True below '0' and from 'J' through 255, so '0' up to 'I' gives false; e.g. 'I' is false
         * and 'J' true.
         */
        @JvmStatic
        fun isOutsideDigitToIRange(c: Char): Boolean =
            c >= '\u0000' && c < '0' || 'J' <= c && c < '\u0100'

        /** Takes the bits outside [mask] from [prefix] and the bits inside it from [suffix]. */
        @JvmStatic
        fun maskCombine(prefix: Int, suffix: Int, mask: Int): Int =
            (prefix and mask.inv()) or (suffix and mask)

        /**
         * Nothing happens without a client on handler.b_4 or when client.m() is false; otherwise
         * the event takes client.m_2, is logged under the declared class name w9.a_2 rather than
         * its runtime class, is added to handler.d.a under handler.d's lock, and handler.a then
         * gets that name.
         */
        @JvmStatic
        fun publishEvent(handler: w9.c_2, event: w9.a_2) {
            val client = handler.b_4
            val published: Unit?
            if (client != null) {
                if (!client.m()) {
                    return
                }
                event.c = client.m_2
                published = Unit
            } else {
                published = null
            }
            if (published != null) {
                val name = w9.a_2::class.java.name
                handler.a.c("Publish for '$name'")
                val events = handler.d
                synchronized(events) {
                    @Suppress("UNCHECKED_CAST")
                    (events.a as ArrayList<Any?>).add(event)
                }
                handler.a(name)
            }
        }
    }

    // No value is held, so every typed read fails its cast.
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = (null as Enum<*>).ordinal
    override fun decodeByte(): Byte = null as Byte

    override fun decodeInt(): Int = null as Int

    override fun decodeShort(): Short = null as Short

    /**
     * Unlike the primitive reads, this cast to T is unchecked, so null is returned with no
     * exception here and any failure shows up in the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T = null as T

    override fun decodeFloat(): Float = null as Float

    override fun decodeNull(): Nothing? = null

    override fun decodeDouble(): Double = null as Double

    override fun decodeString(): String = null as String

    override val serializersModule: SerializersModule
        get() = gl.g_2.a

    /**
     * Every descriptor passed in ends with this exception, whatever its kind.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
        throw UnsupportedOperationException("Explicit decoding of elements of hardcoded values is not supported")
    override fun decodeLong(): Long = null as Long

    /**
     * Reporting not-null sends nullable reads on to the typed reads above rather than to
     * decodeNull.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun decodeBoolean(): Boolean = null as Boolean

    /**
     * Inline values are read from this same decoder, so they meet the same failing casts.
     */
    override fun decodeInline(inlineDescriptor: SerialDescriptor): Decoder = this

    override fun decodeChar(): Char = null as Char

    /**
     * The view goes to j2.d_2.x with a fixed resource id and the result is cast to
     * PromoCardBinding; the article and promo callbacks pass straight to the new holder.
     */
    override fun createViewHolder(
        analytics: Analytics,
        recyclerView: RecyclerView,
        sectionUrl: String,
        view: View?,
        openArticle: ArticleOpener,
        openPromo: PromoOpener,
    ): SectionViewHolder {
        val binding = j2.d_2.x(view, 2131558702) as PromoCardBinding
        return PromoCardViewHolder(binding, openArticle, openPromo)
    }

    override fun zza(): Any? {
        // Kinds 14 and 15 pick their own provider; every other kind falls to the last branch.
        return when (kind) {
            14 -> (b5_2.b.a.a as c5_2).zza()
            15 -> i5_2.b.get().z0()
            else -> (o5_2.b.a.a as p5_2).zzb()
        }
    }

}
