/*
 * A function object whose behavior depends on kind. Kind 0 sets three flags on a JsonBuilder and
 * returns Unit. Any other kind passes a DescriptorBuilder to LocalDateTimeComponentSerializer.b
 * and returns its result.
 */
package serialization

import descriptors.DescriptorBuilder
import kotlinx.datetime.serializers.LocalDateTimeComponentSerializer
import kotlinx.serialization.json.JsonBuilder

class JsonConfigurator(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as JsonBuilder).run {
            c = true
            d = true
            b = false
        }
        else -> LocalDateTimeComponentSerializer.b(arg as DescriptorBuilder)
    }
}
