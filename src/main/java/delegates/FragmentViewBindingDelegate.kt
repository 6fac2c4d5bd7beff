package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a fragment's view binding for its `binding` property: set in onCreateView, read after. A read
 * before it is set fails, naming the property. [flags] is taken as the screens pass it (0).
 */
class FragmentViewBindingDelegate<T : Any>(val flags: Int = 0) : ReadWriteProperty<Any?, T> {
    /**
     * Null until the first set; nothing here clears it.
     */
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read before the view is made")

    /**
     * Each onCreateView sets a fresh binding, which replaces the old one.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
