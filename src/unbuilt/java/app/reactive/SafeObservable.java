/*
 * Base class whose subclasses implement subscribeActual; subscribe wraps the call so that
 * non-fatal failures leave as a NullPointerException with the original as cause.
 */
package app.reactive;

import app.errors.Pool;

public abstract class SafeObservable<T> implements ObservableSource<T> {
    @Override
    public final void subscribe(Observer<? super T> observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            // An existing NullPointerException passes through unchanged.
            throw ex;
        } catch (Throwable ex) {
            // Unlike the completable and maybe versions, no error hook reports the failure before
            // it is wrapped.
            Pool.throwIfFatal(ex);
            // Any other failure leaves this method wrapped in a NullPointerException.
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }
    public abstract void subscribeActual(Observer<? super T> observer);
}
