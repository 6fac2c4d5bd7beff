/*
 * Callback that receives an emitter and may throw any exception while using it.
 */
package app.reactive;

import app.emitter.EmitterSource;

public interface ThrowingAction<T> {
    void accept(EmitterSource.Emitter emitter) throws Exception;
}
