/*
 * Defers one of three computations until it is invoked, using the value and argument stored at
 * construction. Kind 0 normalises a text and splits it on a descriptor's delimiters. Kind 1 builds
 * a message about too few consecutive digits. Any other kind applies a stored function to a story
 * element and returns Unit.
 */
package app.adapters

import app.xml.serialization.DelimitedListDescriptor
import com.bravevan.domain.model.newStory.StoryElement
import kotlin.jvm.internal.Ref
import nl.adaptivity.xmlutil.serialization.j_2
import parsing.DigitSequence
import textutil.TextNormalizer

/**
 * What value and argument hold depends on kind, and each branch casts them to the types that
 * kind expects.
 */
class LazyComputation(val kind: Int, val value: Any?, val argument: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val text = TextNormalizer.normalize((value as j_2.p_2).w())
                val delimiters = (argument as DelimitedListDescriptor).delimiters
                return text.split(*delimiters)
            }
            1 -> {
                // An IntRef holding 3 yields a message that starts "Only found 3 digits in a row".
                return "Only found ${(value as Ref.IntRef).element} digits in a row, but need to parse ${(argument as DigitSequence).describe()}"
            }
            else -> {
                (value as Function1<StoryElement, *>).invoke(argument as StoryElement)
                return Unit
            }
        }
    }

}
