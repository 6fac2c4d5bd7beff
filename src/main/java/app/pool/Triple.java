/*
 * Mutable holder for three untyped public object references, each initially null.
 */
package app.pool;

public final class Triple {

    public Object first;
    public Object second;
    public Object third;
}
