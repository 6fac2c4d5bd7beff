/*
 * An empty open class that other classes can extend.
 */
package app.util5

public open class PlainBase
