/*
 * Supplies a monitor object, created once per instance, that callers can share as the lock for
 * synchronized blocks.
 */
package app.sync;

import factories.FactoryRegistry;
import resolved.ResolvedFactory;

import com.google.android.gms.internal.ads.Ax;

import java.util.HashMap;

public final class SyncLockHolder {

    public final Object lock = new Object();

    public static ResolvedFactory resolveFactory(
            final FactoryRegistry.Entry factory
    ) {
        new Ax();
        factory.getClass();
        new HashMap<>();
        throw null;
    }
}
