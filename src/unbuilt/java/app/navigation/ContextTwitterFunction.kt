/*
 * The kind value picks one of four conversions: unwrapping a Context, extending a UTC-offset
 * format, describing a parse failure, or testing for Twitter or X links.
 */
package app.navigation

import android.content.Context
import android.content.ContextWrapper
import app.formatblocks.NestedOffsetBlock
import app.parsing.ParseFailure
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.optional

// Several small lambdas share this class; kind picks the one that runs.
class ContextTwitterFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = arg as Context
                // A Context that is not a ContextWrapper yields null, not itself.
                if (context is ContextWrapper) context.baseContext else null
            }
            1 -> {
                val builder = arg as DateTimeFormatBuilder.WithUtcOffset
                builder.offsetHours()
                // Appends an optional nested offset block with an empty string as its alternative.
                builder.optional("", NestedOffsetBlock(1))
                Unit
            }
            2 -> {
                // Produces text such as "position 3: 'bad digit'" and calls the failure's message
                // function only at this point.
                val failure = arg as ParseFailure
                "position ${failure.position}: '${failure.message.invoke()}'"
            }
            else -> {
                val url = arg as String
                // Every kind other than 0 to 2 lands here; the substring checks are
                // case-sensitive.
                url.contains("twitter.com") || url.contains("https://x.com")
            }
        }
    }
}
