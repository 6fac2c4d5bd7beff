/*
 * Stores released instances in a fixed 256-slot array; once it is full, further releases are
 * ignored.
 */
package app.pool;

public final class ObjectPool<T> {
    public final Object[] items = new Object[256];
    public int size = 0;

    public final void release(final T instance) {
        if (size < items.length) {
            items[size] = instance;
            size++;
        }
    }
}
