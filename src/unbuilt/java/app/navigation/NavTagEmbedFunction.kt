/*
 * Dispatches on kind: reading the NavController tag on a view, adding an optional offset section,
 * defaulting null text, delegating a serializer decode step, or turning a YouTube link into an
 * embed block. Kind 0 is the per-view step in findNavController's walk up the hierarchy.
 */
package app.navigation

import android.view.View
import app.datetimeformat.OptionalOffsetBlock
import com.bravevan.domain.model.newStory.ContentBlock
import com.bravevan.model.EmbedType
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.optional
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.serialization.encoding.CompositeDecoder

// Several small lambdas share this class; kind picks the one that runs.
class NavTagEmbedFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = arg as View
                // The tag holds the NavController either directly or through a WeakReference.
                when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
            }
            1 -> {
                val builder = arg as DateTimeFormatBuilder.WithUtcOffset
                // Adds an optional offset block whose alternative is "Z".
                builder.optional("Z", OptionalOffsetBlock(0))
                Unit
            }
            2 -> {
                // Kind 2 maps a null string to the empty string and returns any other string
                // unchanged.
                val source = arg as String?
                source ?: ""
            }
            // Passes the decoder to the serializer helper and returns whatever it yields.
            3 -> MonthBasedDateTimeUnitSerializer.c(arg as CompositeDecoder)
            else -> {
                val source = arg as String?
                val text = source.toString()
                val match = Pattern
                    .compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*")
                    .matcher(text)
                // Only the first match is used.
                val videoId = if (match.find()) match.group() else null
                val type = EmbedType.YOUTUBE
                val thumbnailUrl = "https://img.youtube.com/vi/$videoId/hqdefault.jpg"
                val watchUrl = "https://youtube.com/watch?v=$videoId"
                // The embed keeps the source string as given, next to the rebuilt watch and
                // thumbnail URLs.
                ContentBlock.Embed(type, watchUrl, thumbnailUrl, source)
            }
        }
    }
}
