/*
 * Maps one value according to the kind fixed at construction. Kind 0 renders a label, kind 1 adds
 * default and optional parts to a date-time format builder, and kind 2 passes a descriptor builder
 * to a year-month serializer helper. Kind 3 renders a JSON map entry as key:value text, and any
 * other kind wraps a URL string in an embed content block of a fixed embed type.
 */
package app.adapters

import com.bravevan.domain.model.newStory.ContentBlock
import com.bravevan.model.EmbedType
import descriptors.DescriptorBuilder
import formatblocks.Configurations
import formatdsl.DSL
import formatdsl.FormatBuilders
import jsonio.JsonStringWriter
import kotlinx.datetime.serializers.YearMonthComponentSerializer
import kotlinx.serialization.json.JsonElement

class ItemMapper(val kind: Int) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                // A NamedEntry whose name is "Alpha" and whose origin displays as "Beta" becomes
                // "Alpha (Beta)".
                return when (value) {
                    is NamedEntry -> "${value.name} (${value.origin.displayName()})"
                    else -> value.toString()
                }
            }
            1 -> {
                value as FormatBuilders.DateTimeBuilder
                FormatBuilders.DateTimeBuilder.appendDefaults(value)
                DSL.optional(value, "", Configurations(1))
                return Unit
            }
            2 -> {
                YearMonthComponentSerializer.b(value as DescriptorBuilder)
            }
            3 -> {
                value as Map.Entry<String, JsonElement>
                val (key, element) = value
                // The key goes through the tracker string encoder, but the element is appended as
                // its own JSON text, so an entry whose element is the number 5 ends with ":5".
                return buildString {
                    JsonStringWriter.encodeToTrackerString(this, key)
                    append(':')
                    append(element)
                }
            }
            else -> ContentBlock.Embed(EmbedType.TIKTOK, null, url = value as String)
        }
    }

}
