package serialization

import descriptors.DescriptorBuilder
import kotlinx.datetime.serializers.LocalDateTimeComponentSerializer
import kotlinx.serialization.json.JsonBuilder

/**
 * Dispatches on kind: 0 sets three flags on a JsonBuilder, any other value builds a descriptor
 * through the serializer.
 */
class JsonConfigurator(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as JsonBuilder).run {
            c = true
            d = true
            b = false
        }
        else -> LocalDateTimeComponentSerializer.b(p1 as DescriptorBuilder)
    }
}
