/*
 * Defers a call: each invoke boxes the stored int, passes it to the stored callback, and returns
 * lk.D_2.a, ignoring the callback's own result.
 */
package app.hilt;

public final class IntegerCallbackInvoker implements yk.a_2 {
    public final yk.l_2 $callback;
    public final int $value;

    public IntegerCallbackInvoker(int value, yk.l_2 callback) {
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        Integer boxedValue = this.$value;
        this.$callback.invoke(boxedValue);
        return lk.D_2.a;
    }
}
