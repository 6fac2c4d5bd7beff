/*
 * Collects unrelated helpers behind one class that also acts as an uploader, stream reader and
 * view model chosen by an integer type. Static helpers build an omidBridge JavaScript call and
 * load it into a WebView on the view's own thread, cast serialization coders to their Json forms,
 * escape a byte sequence as C-style text, and assemble a URL string from a UrlBuilder. appendUrl
 * depends on authorityOf and getEncodedPath, and setEncodedPath and getEncodedPath convert between
 * a path string and its segment list. The instance overrides return fixed results, except
 * getViewValue, which picks its value source by type.
 */
package app.util4

import analytics.runtime.FeatureFlags
import analytics.runtime.NavViewModel
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.datastore.preferences.protobuf.h_2
import buffer.InputBuffer
import com.bravevan.firebase.campaign.model.campaigns.RemoteCampaignScreen
import com.datadog.android.core.internal.net.UploadStatus
import com.google.android.gms.internal.measurement.W5_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.internal.measurement.v5_2
import enums.EnumEntriesImpl
import format.MessageFormatter
import helper.Helper
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import result.ReadResult
import screens.ButtonModel
import screens.ScreenModel
import stream.StreamReader
import upload.Uploader
import uploadcontext.UploadContext
import url.RootPathSegments
import url.UrlBuilder
import validation.ValidationException
import viewtag.TagValue

/**
 * The type given at construction decides which source getViewValue reads; the no-argument
 * constructor passes 3, which falls to the default branch.
 */
class CommonUtils(@JvmField val type: Int) : Uploader, StreamReader, NavViewModel {

    constructor() : this(3) {
        // Created for its initialization side effects; the instance is not kept.
        Helper()
    }

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun callOmidBridge(
            webView: WebView?, omidCommand: String, vararg argInJson: Any?
        ) {
            // check if webView is not null and call omidCommand with Json parameters
            if (webView != null) {
                // 128 is only the starting capacity; the builder grows for longer commands and
                // argument lists.
                val loadFnStr = StringBuilder(128)
                // The script runs the command only when window.omidBridge is defined, so a page
                // without the bridge ignores it. For command "init" and arguments (null, 5, "abc",
                // "{\"a\":1}") the result is javascript:
                // if(window.omidBridge!==undefined){omidBridge.init("",5,"abc",{"a":1})}.
                loadFnStr.append("javascript: if(window.omidBridge!==undefined){omidBridge.")
                    .append(omidCommand)
                    .append("(")
                if (argInJson.isNotEmpty()) {
                    // null becomes an empty string, non-strings are appended as they are,
                    // strings are quoted unless they start with '{' (JSON objects).
                    argInJson.forEach { jsonParam ->
                        if (null == jsonParam) run {
                            loadFnStr.append("\"\"")
                        } else run {
                            if (jsonParam !is String) {
                                loadFnStr.append(jsonParam)
                            } else {
                                val jsonStr = jsonParam.toString()
                                // Only the first character decides: a string starting with '{' is
                                // written raw, and anything else, including one starting with '[',
                                // is wrapped in double quotes.
                                if (!jsonStr.startsWith("{")) {
                                    loadFnStr.append('"').append(jsonStr).append('"')
                                } else {
                                    loadFnStr.append(jsonStr)
                                }
                            }
                        }
                        loadFnStr.append(",")
                    }
                    // Drops the comma after the last argument; this runs only when at least one
                    // argument was written, so the opening parenthesis is never removed.
                    loadFnStr.setLength(loadFnStr.length - 1)
                }

                val loadFnStrVal = loadFnStr.append(")}").toString()
                // View.getHandler is null while the view is not attached, and then the script is
                // loaded directly on the caller's thread.
                val handler: Handler? = webView.handler
                // WebView calls belong on the thread that owns the view, so a UrlLoadTask holding
                // the view and script is posted to its handler only when the caller runs on a
                // different looper; on the same looper the URL is loaded at once.
                if (null != handler && Looper.myLooper() != handler.looper) {
                    val urlLoadTask = UrlLoadTask(0, webView, loadFnStrVal)
                    handler.post(urlLoadTask)
                } else {
                    webView.loadUrl(loadFnStrVal)
                }
            }
        }


        /**
         * This casts rather than wraps, so under any non-Json format the serializer fails with the
         * IllegalStateException thrown by error().
         */
        @JvmStatic
        fun Decoder.asJsonDecoder(): JsonDecoder = this as? JsonDecoder
            ?: error("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${this::class}")

        /**
         * Same check as asJsonDecoder, for the encoding side.
         */
        @JvmStatic
        fun Encoder.asJsonEncoder(): JsonEncoder = this as? JsonEncoder
            ?: error("This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${this::class}")


        // Wraps the given enum constants as an entries list.
        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesImpl<E> = EnumEntriesImpl(entries)

        /**
         * Walks indices 0 until size(), turning each value from d(i), taken as an Int, into text:
         * quotes and backslash get a backslash, control codes with C escapes, including 7 as \a
         * and 11 as \v, are spelled out, and other values below space or from 0x7f upward become
         * three octal digits.
         */
        @JvmStatic
        fun h_2.escapeBytes(): String {
            val builder = StringBuilder(size())
            for (i: Int in 0 until size()) {
                val byte = this.d(i).toInt()
                when (byte) {
                    '\"'.code -> builder.append("\\\"")
                    '\''.code -> builder.append("\\\'")
                    '\\'.code -> builder.append("\\\\")
                    // Java + Kotlin do not support \v and \a
                    7 -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    '\t'.code -> builder.append("\\t")
                    '\n'.code -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    '\u000C'.code -> builder.append("\\f")
                    '\r'.code -> builder.append("\\r")
                    else -> {
                        // A negative value also passes byte < ' '.code; for example -1 gives (ushr
                        // 6 and 3) = 3, (ushr 3 and 7) = 7 and (and 7) = 7, written as \377, while
                        // 0x7f is written as \177.
                        if (byte < ' '.code || byte >= 0x7f) {
                            // Write non-printable characters as octal
                            builder.append('\\')
                            // Masking the top digit with 0x3 keeps it in 0..3, so three octal
                            // digits cover 0 to 255.
                            builder.append(('0' + (byte ushr 6 and 0x3)))
                            builder.append(('0' + (byte ushr 3 and 0x7)))
                            builder.append(('0' + (byte and 0x7)))
                        } else {
                            // Characters in the printable ASCII range are encoded directly.
                            builder.append(byte.toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Returns whether this byte is not a UTF-8 continuation byte.
         */
        @JvmStatic
        fun Byte.isNotUtf8TrailingByte(): Boolean = this >= -0x40

        // Authority is [user[:password]@]host[:port]; the port is left out when 0 or the protocol default.
        @JvmStatic
        fun UrlBuilder.authorityOf(): String {
            val out = StringBuilder()

            val userInfo = StringBuilder()
            val user = this.user
            val password = this.password
            if (user != null) {
                userInfo.append(user)
                // The password is written only when a user exists; a password without a user is
                // dropped.
                if (password != null) {
                    userInfo.append(':').append(password)
                }
                userInfo.append("@")
            }
            out.append(userInfo.toString())

            out.append(host)

            val port = port
            // With port 8080 and a protocol default of 80 the result ends in ":8080"; a port equal
            // to the protocol default, or 0, adds nothing.
            if (port != 0 && port != protocol.defaultPort) {
                out.append(":").append(port.toString())
            }

            return out.toString()
        }

        @JvmStatic
        fun UrlBuilder.setEncodedPath(value: String) {
            // Splitting keeps empty pieces, so "/a/b" becomes ["", "a", "b"] and a trailing slash
            // adds a final empty segment; a blank string clears the segments and a lone "/" uses
            // RootPathSegments.segments.
            this.encodedPathSegments = when {
                value.isBlank() -> emptyList()
                value == "/" -> RootPathSegments.segments
                else -> value.split('/').toMutableList()
            }
        }

        @JvmStatic
        fun UrlBuilder.getEncodedPath(): String {
            val pathSegmentsList = this.encodedPathSegments
            // Reverses setEncodedPath by joining with '/': ["", "a", "b"] gives "/a/b", and a list
            // holding one empty segment gives "/" because that segment alone would give an empty
            // string.
            return when {
                pathSegmentsList.isEmpty() -> ""
                pathSegmentsList.size == 1 -> {
                    if (pathSegmentsList.first().length == 0) return "/"
                    pathSegmentsList.first()
                }
                else -> pathSegmentsList.joinToString(separator = "/")
            }
        }

        @JvmStatic
        fun UrlBuilder.appendUrl(builder: StringBuilder) {
            // The scheme name is written first; "file" and "mailto" return early with their own
            // layouts, and every other protocol continues with "://" and the authority.
            builder.append(this.protocol.name)

            when (protocol.name) {
                "file" -> {
                    val host = host
                    val path = getEncodedPath()

                    builder.append("://").append(host)

                    if (!path.startsWith('/')) {
                        builder.append('/')
                    }

                    builder.append(path)
                    return
                }
                "mailto" -> {
                    val userInfoBuilder = StringBuilder()
                    val user = this.user
                    val password = this.password
                    if (user != null) {
                        userInfoBuilder.append(user)
                        if (password != null) {
                            userInfoBuilder.append(':').append(password)
                        }
                        userInfoBuilder.append("@")
                    }
                    val user_info = userInfoBuilder.toString()
                    val host = host

                    // mailto uses a single colon and no port or path, so user "u" and host "h"
                    // give mailto:u@h.
                    builder.append(":").append(user_info).append(host)
                    return
                }
                else -> builder.append("://")
            }

            builder.append(authorityOf())

            val encodedPath = getEncodedPath()
            val parameters = this.encodedParameters
            val trailingQuery = this.trailingQuery

            // A relative path still needs a separator after the authority, so path "a/b" is
            // written as "/a/b"; a blank path adds nothing.
            if (encodedPath.isNotBlank() && !encodedPath.startsWith("/")) builder.append('/')

            builder.append(encodedPath)

            val hasParameters = parameters.values.isNotEmpty()

            // trailingQuery writes the "?" even when there are no parameters, giving a URL ending
            // in "?".
            if (hasParameters || trailingQuery) {
                builder.append("?")
            }

            // A name without values is written once on its own, otherwise once per value.
            parameters.entries()
                .flatMap { (name, values) ->
                    if (values.isEmpty()) listOf(name to null) else values.map { name to it }
                }
                .joinTo(builder, "&") { (name, value) ->
                    if (value == null) name else "$name=$value"
                }

            // The fragment comes last, after any query, and is written only when non-empty.
            if (fragment.isNotEmpty()) {
                builder.append('#').append(fragment)
            }
        }

        @JvmStatic
        fun setViewTag(view: View, tag: TagValue) {
            // The tag is stored under a fixed resource id key, so any reader must use the same id
            // to get it back.
            view.setTag(2131362900, tag)
        }

        @JvmStatic
        fun RemoteCampaignScreen.toScreenModel(): ScreenModel {
            // A ButtonModel is always built, even when primaryButton is null; its intent and text
            // are then both null.
            return ScreenModel(
                primaryButton = ButtonModel(
                    intent = primaryButton?.intent,
                    text = primaryButton?.text
                ),
                heading = heading,
                message = message,
                secondaryButtonText = secondaryButtonText,
                imageUrl = imageUrl
            )
        }

        @JvmStatic
        fun requires(value: Any?, format: String, condition: Boolean) {
            // format and value reach MessageFormatter.format only when the condition fails, so a
            // passing check does no formatting before the ValidationException is thrown.
            if (!condition) {
                throw ValidationException(MessageFormatter.format(format, value))
            }
        }
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun upload(
        context: UploadContext,
        batch: List<UploadContext>,
        batchMetadata: ByteArray?,
    ): UploadStatus {
        return UploadStatus.SUCCESS
    }

    override fun readEndOfStream(
        byteBuffer: InputBuffer, dstBuffer: ReadResult,
        offset: Int
    ): Int {
        dstBuffer.status = 4
        return -4
    }

    override fun onFinish() = Unit

    override fun skipBytes(position: Long): Int {
        return 0
    }

    override fun getViewValue(): Any? {
        // The flag list is read first so that its holder class is initialized.
        return when (type) {
            // Types 14 and 15 each read their own source; any other value, including 3 from the
            // no-argument constructor and DEFAULT_TYPE 0, uses the default branch.
            14 -> {
                FeatureFlags.flags
                (u5_2.b.a.a as v5_2).c()
            }

            15 -> {
                FeatureFlags.flags
                i5_2.b.get().N0()
            }

            else -> {
                FeatureFlags.flags
                W5_2.b.get().zzb()
            }
        }
    }


}
