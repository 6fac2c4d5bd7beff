/*
 * One object implements several unrelated callback interfaces, and its behaviour is picked by a
 * kind value; the two playback constructors fix kind at 4 and 3. Its main work is turning a
 * serialized AES-GCM key record into a parsed key. It checks the type URL, parses the protobuf
 * payload, validates the version and key size, and assembles the key through a builder with 12 and
 * 16 passed beside the key size. Companion helpers join strings and match element tag names.
 */
package app.adapters

import aead.GcmKey
import aead.GcmParameters
import aead.GcmSerialization
import app.playback.PlaybackEvent
import app.util2.PeekingXmlReader
import app.xml.serialization.TagInfo
import com.google.crypto.tink.internal.c_2
import com.google.crypto.tink.internal.t_2
import com.google.crypto.tink.shaded.protobuf.x_2
import events.EventSource
import functional.Action
import keys.ParsedKey
import mapping.Transformer
import nl.adaptivity.xmlutil.serialization.InputKind
import nl.adaptivity.xmlutil.serialization.e_2
import options.PlaybackOptions
import org.jsoup.parser.a_2
import records.StoredRecord
import secrets.ByteSequence
import secrets.SecretKeyBytes
import sessions.Session
import tinkproto.AesGcmKeyProto
import wrappers.Wrapped
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import javax.xml.namespace.QName

class MultiAdapter(val kind: Int) : e_2, Transformer, Action, Session.Listener, EventSource.Observer, c_2.a_2 {

    /**
     * The playback source and options are not stored; only kind 4 is kept.
     */
    constructor(source: PlaybackEvent.Source, options: PlaybackOptions) : this(4)

    /**
     * The source, flag and value are not stored; only kind 3 is kept.
     */
    constructor(source: PlaybackEvent.Source, flag: Boolean, value: Int) : this(3)

    override fun onEnqueueAdded() {
    }

    // Unknown children are ignored.
    override fun a(
        reader: PeekingXmlReader,
        kind: InputKind,
        descriptor: TagInfo,
        name: QName?,
        value: Collection<*>?
    ) {
    }

    // Only checks that the argument is a playback event.
    override fun invoke(value: Any?) {
        // A null argument fails the cast here as well, because the target type is non-null.
        when (kind) {
            3 -> value as PlaybackEvent
            else -> value as PlaybackEvent
        }
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            // Kind 1 returns a StoredRecord or null unchanged. Every other kind needs a Wrapped
            // value and returns its unwrapped content, so a null value throws.
            1 -> value as StoredRecord?
            else -> (value as Wrapped).unwrap()
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun e(serialization: t_2): ParsedKey {
        // A mismatched type URL throws IllegalArgumentException rather than
        // GeneralSecurityException. A null type URL fails at the non-null assertion.
        if (!serialization.a!!.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesGcmParameters.parseParameters",
            )
        }
        try {
            val format: AesGcmKeyProto =
                AesGcmKeyProto.parseFrom(serialization.c!!, com.google.crypto.tink.shaded.protobuf.o_2.a())
            if (format.version() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val keySize = format.keyValue().size()
            // Only AES-128, AES-192 and AES-256 key lengths pass. A 20-byte key fails with
            // "Invalid key size 20; ...".
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        keySize
                    ),
                )
            }
            val variant: GcmParameters.Variant = GcmSerialization.toVariant(serialization.e)
            val builder: GcmKey.Builder = GcmKey.Builder()
            builder.keyBytes = null
            builder.idRequirement = null
            builder.parameters =
                GcmParameters(
                    keySize,
                    12,
                    16,
                    variant
                )
            builder.keyBytes = SecretKeyBytes(
                ByteSequence.copyOf(
                    format.keyValue().t(),
                ), 0
            )
            // The ID requirement comes straight from the serialization. build() then combines it
            // with the parameters and key bytes set above.
            builder.idRequirement = serialization.f

            return builder.build()
        } catch (e: x_2) {
            // A protobuf parse error is turned into a GeneralSecurityException without the
            // original exception attached as its cause.
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    companion object {
        @JvmStatic
        fun appendTo(value: Any?, prefix: String): String {
            // The prefix comes first, so appendTo(5, "id=") gives "id=5". A null value is appended
            // as "null".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concat(left: String, right: String): String {
            return left + right
        }

        @JvmStatic
        fun matchesTagName(element: a_2, tagName: String): Boolean {
            // The match uses exact, case-sensitive string equality.
            return element.a().p() == tagName
        }
    }
}
