/*
 * Supplies a list key function that returns null for every item.
 */
package app.subscription.ui

object ItemKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
