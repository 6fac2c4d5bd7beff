/*
 * Base class whose subclasses put their work in doSubscribe; subscribe wraps the call so that
 * non-fatal failures leave as a NullPointerException carrying the original cause.
 */
package app.reactive;

import app.errors.Pool;
import app.plugins.ErrorHooks;

public abstract class SafeCompletable implements CompletableSource {
    @Override
    public final void subscribe(CompletableObserver cs) {
        try {
            doSubscribe(cs);
        } catch (NullPointerException ex) {
            // An existing NullPointerException passes through without being reported or wrapped.
            throw ex;
        } catch (Throwable ex) {
            // Pool.throwIfFatal sees the failure before the error hook reports it.
            Pool.throwIfFatal(ex);
            ErrorHooks.onError(ex);
            // Any other failure leaves this method wrapped in a NullPointerException.
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            // getCause on the thrown exception returns the real failure.
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void doSubscribe(CompletableObserver cs);
}
