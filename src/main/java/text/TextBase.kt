/*
 * Declares an open base class that only keeps the flags it is given, for its subclasses to read.
 */
package text

public open class TextBase(protected val flags: Int)
