/*
 * Joins the items of an iterator or collection into one string with the separator between
 * neighbours, so three items give two separators; join creates a StringBuilder and hands it, with
 * the collection's iterator, to appendAll.
 */
package app.media

import java.io.IOException
import java.util.Objects

class Joiner {
    val separator: Any

    constructor(separator: String) {
        this.separator = separator
    }

    companion object{@JvmStatic fun comma(): Joiner {return Joiner(",")}}

    fun appendAll(appendable: StringBuilder, parts: Iterator<*>) {
        try {
            // A null item throws NullPointerException; an empty iterator appends nothing.
            if (parts.hasNext()) { var part = Objects.requireNonNull(parts.next())
                appendable.append(if (part is CharSequence) part else part.toString())
                while (parts.hasNext()) {
                    appendable.append(separator)
                    part = Objects.requireNonNull(parts.next())
                    appendable.append(if (part is CharSequence) part else part.toString())
                }
            }
        }
         catch (ex:IOException) {
            throw AssertionError(ex)
        }
    }
    fun join(parts: Collection<*>): String {return StringBuilder().apply {appendAll(this, parts.iterator()) }.toString()}

    }
