/*
 * Runs one of four deferred actions chosen by kind, casting target and argument to fit the case:
 * timing out a pending IPC request, collecting signals with error reporting, adding a dialog view
 * to a parent, or installing an event interceptor on an analytics sender. The three-argument
 * constructor accepts any kind. The two-argument constructor fixes kind 3 and stores the binding
 * as target and the service as argument. If an object does not match its kind, run fails with a
 * ClassCastException.
 */
package app.ipc;

import tasks.SignalCollector;
import analytics.runtime.AnalyticsCore;
import analytics.runtime.EventSender;
import dialogs.DialogBuilder;
import dialogs.DialogController;
import errors.RequestException;
import events.ToggleBinding;
import checks.Preconditions;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.internal.atv_ads_framework.L0_2;
import com.google.android.gms.internal.atv_ads_framework.Y_2;
import com.google.android.gms.internal.atv_ads_framework.zzx;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ActionTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0, 1 or 2 takes the interceptor branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public ActionTask(AppMeasurementDynamiteService service, ToggleBinding binding) {
        this.kind = 3;
        this.target = binding;
        this.argument = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ClientConnection connection = (ClientConnection) this.target;
                int id = ((IpcRequest) this.argument).id;
                // The lookup and the removal happen under the connection's lock, so other code
                // synchronized on the connection sees them as one step. If the id is no longer
                // pending, the request already left the map and the timeout does nothing.
                synchronized (connection) {
                    IpcRequest request = (IpcRequest) connection.pending.get(id);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + id);
                        connection.pending.remove(id);
                        request.setError(new RequestException("Timed out waiting for response", null));
                        // Runs after the removal, so cleanup sees the pending map without this
                        // request.
                        connection.cleanup();
                    }
                }
                break;
            case 1:
                SignalCollector collector = (SignalCollector) this.target;
                Context context = (Context) this.argument;
                try {
                    collector.collect(com.google.android.gms.internal.atv_ads_framework.d_2.c(context));
                } catch (RuntimeException exc) {
                    L0_2 reporter = L0_2.a(context);
                    Y_2 builder = com.google.android.gms.internal.atv_ads_framework.a_2.n();
                    zzx errorCode = zzx.SIGNAL_COLLECTION_ERROR_RUNTIME_EXCEPTION;
                    builder.c();
                    com.google.android.gms.internal.atv_ads_framework.a_2.q((com.google.android.gms.internal.atv_ads_framework.a_2) builder.b,
                            errorCode);
                    com.google.android.gms.internal.atv_ads_framework.a_2 error = (com.google.android.gms.internal.atv_ads_framework.a_2) builder.a();
                    Y_2 eventBuilder = com.google.android.gms.internal.atv_ads_framework.d_2.b(reporter.b);
                    eventBuilder.c();
                    com.google.android.gms.internal.atv_ads_framework.c_2.r((com.google.android.gms.internal.atv_ads_framework.c_2) eventBuilder.b,
                            error);
                    reporter.c((com.google.android.gms.internal.atv_ads_framework.c_2) eventBuilder.a());
                    collector.onError(exc);
                }
                break;
            case 2:
                DialogController controller = ((DialogBuilder) this.argument).controller;
                ((ViewGroup) this.target).addView(controller);
                break;
            default:
                EventSender sender = ((AppMeasurementDynamiteService) this.argument).a.eventSender;
                AnalyticsCore.requireSender(sender);
                ToggleBinding interceptor = (ToggleBinding) this.target;
                sender.verifyThread();
                sender.verifyNotBlocked();
                ToggleBinding current = sender.interceptor;
                if (interceptor != current) {
                    // Setting the interceptor is allowed only when none is set yet. Installing the
                    // same one again passes, while installing a different one over an existing one
                    // fails the state check.
                    Preconditions.checkState("EventInterceptor already set.", current == null);
                }
                sender.interceptor = interceptor;
                break;
        }
    }
}
