/*
 * The kind value picks one of seven small steps: parent lookup, appending a literal "z", reading a
 * pair's first value, updating a ContentView, an Int cast, a serializer decode step, or a YouTube
 * URL test.
 */
package app.navigation

import android.view.View
import app.views.ContentView
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.serializers.LocalTimeComponentSerializer
import kotlinx.serialization.encoding.CompositeDecoder

// Several small lambdas share this class; kind picks the one that runs.
class UiAndYoutubeFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = arg as View
                // A parent that is not a View gives null, which ends the generateSequence walk in
                // findNavController.
                view.parent as? View
            }
            1 -> {
                val builder: DateTimeFormatBuilder = arg as DateTimeFormatBuilder.WithUtcOffset
                builder.chars("z")
                Unit
            }
            2 -> {
                val pair = arg as Pair<*, *>
                // The first value must be a String or null, or the cast throws.
                pair.first as String?
            }
            3 -> {
                val view = arg as ContentView
                view.update()
                Unit
            }
            4 -> {
                // Only checks that the argument is an Int; the result is always Unit.
                arg as Int
                Unit
            }
            5 -> LocalTimeComponentSerializer.b(arg as CompositeDecoder)
            else -> {
                val url = arg as String
                // Any kind above 5 lands here; a URL containing either substring counts as
                // YouTube.
                url.contains("youtube") || url.contains("youtu.be")
            }
        }
    }
}
