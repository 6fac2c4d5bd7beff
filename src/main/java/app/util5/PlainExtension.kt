/*
 * An open class that adds no members of its own to PlainBase.
 */
package app.util5

public open class PlainExtension : PlainBase()
