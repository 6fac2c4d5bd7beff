/*
 * Every call to invoke throws IllegalStateException, so no value is ever returned.
 */
package app.hilt;

public final class NavigatorProvider implements yk.a_2 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No navigator provided");
    }
}
