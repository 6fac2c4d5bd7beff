package app.hilt;

/**
 * Always throws, because no UserService is bound.
 */
public final class UserServiceProvider implements yk.a_2 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No UserService provided");
    }
}
