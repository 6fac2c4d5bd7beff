/*
 * Runs one of four deferred actions chosen by kind: delivering a failed task's exception to a
 * FailureNotifier's listener, replaying lifecycle callbacks onto a LifecycleCallback, passing a
 * throwable on under an attribution-reporting label, or forwarding a zze value to the payload's
 * d.K. Target and payload are cast per kind, so callers must pair them correctly; the
 * four-argument constructor lets callers supply payload before target.
 */
package ad;

import api.LifecycleCallback;
import api.LifecycleFragment;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.Ab_2;
import com.google.android.gms.internal.ads.CI;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.ti;

import client.AdClientConfig;

import util.Checks;

public final class ReportingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ReportingRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void run() {
        switch (kind) {
            case 0:
                synchronized (((FailureNotifier) target).lock) {
                    FailureListener failureListener = ((FailureNotifier) target).listener;
                    if (failureListener != null) {
                        Exception exception = ((Task) payload).getException();
                        // The exception is checked for null before the listener receives it, all
                        // while the notifier's lock is held.
                        Checks.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            case 1:
                // Replay the lifecycle callbacks up to the fragment's current state
                LifecycleFragment fragment = (LifecycleFragment) target;
                // Each step fires once the fragment's state has passed it; for example, state 3
                // yields onCreate, onStart and onResume but not onStop, while state 0 fires
                // nothing.
                if (fragment.state > 0) {
                    // Only the nested ConnectionlessLifecycleHelper bundle is passed on, or null
                    // when no state was saved.
                    Bundle bundle = fragment.savedState;
                    ((LifecycleCallback) payload).onCreate(bundle != null ? bundle.getBundle("ConnectionlessLifecycleHelper") : null);
                }
                if (fragment.state >= 2) {
                    ((LifecycleCallback) payload).onStart();
                }
                if (fragment.state >= 3) {
                    ((LifecycleCallback) payload).onResume();
                }
                if (fragment.state >= 4) {
                    ((LifecycleCallback) payload).onStop();
                }
                return;
            case 2:
                hp hpVar = (hp) payload;
                hpVar.getClass();
                // When the S9 flag from AdClientConfig is on, the throwable goes out labelled
                // AttributionReporting; otherwise it is labelled AttributionReportingSampled, and
                // the object used is kept in field i or h respectively.
                if (((Boolean) AdClientConfig.instance.flags.get(Ab_2.S9)).booleanValue()) {
                    hpVar.i = ti.e(hpVar.a);
                    hpVar.i.b("AttributionReporting", (Throwable) target);
                    return;
                }
                hpVar.h = ti.a(hpVar.a);
                hpVar.h.b("AttributionReportingSampled", (Throwable) target);
                return;
            default:
                ((CI) payload).d.K((zze) target);
                return;
        }
    }

    /**
     * The boolean only selects this overload and is not stored.
     */
    public ReportingRunnable(int kind, Object payload, Object target, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
