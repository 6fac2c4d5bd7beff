/*
 * Runs one of four deferred dispatches chosen by kind: finishing an IPC service bind, adding a
 * built view to an ad container, applying a DMA consent setting, or attaching a connected
 * analytics service. The four-argument constructor takes the argument before the target and
 * ignores its boolean. The three-argument one takes the target first, so callers must match the
 * order. All kinds above 2 reach the service-attach case.
 */
package app.ipc;

import runners.ConsentUpdate;
import concurrent.Job;
import component.EventHolder;
import dynamic.ViewFactory;
import dynamic.ViewSpec;
import ads.AdContainer;

import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.measurement.internal.zzr;

import analytics.runtime.AnalyticsCore;
import analytics.runtime.ConnectionState;
import analytics.runtime.ConsentSettings;
import analytics.runtime.Diagnostics;
import analytics.runtime.DmaConsent;
import analytics.runtime.EventSender;
import analytics.runtime.IAppMeasurementService;
import analytics.runtime.ServiceHelper;
import analytics.runtime.StoreHolder;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object argument, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ClientConnection connection = (ClientConnection) this.target;
                IBinder binder = (IBinder) this.argument;
                synchronized (connection) {
                    // A null binder fails the connection at once. Otherwise a ServiceMessenger is
                    // wrapped around it, and a RemoteException there fails the connection and
                    // returns without changing its state.
                    if (binder == null) {
                        connection.fail("Null service connection");
                    } else {
                        try {
                            connection.messenger = new ServiceMessenger(binder);
                        } catch (RemoteException e) {
                            connection.fail(e.getMessage());
                            return;
                        }
                        // State 2 marks the connection as bound, which keeps the bind timeout in
                        // CallbackTask from failing it. The follow-up ConnectionTask runs on the
                        // client's executor, not on this thread.
                        connection.state = 2;
                        connection.client.executor.execute(new ConnectionTask(connection, 0));
                    }
                }
                break;
            case 1:
                AdContainer adContainer = (AdContainer) this.target;
                adContainer.getClass();
                View view = (View) ViewFactory.build((ViewSpec) this.argument);
                adContainer.container.addView(view);
                break;
            case 2:
                DmaConsent proposed = (DmaConsent) this.target;
                EventHolder eventHolder = (EventSender) this.argument;
                AnalyticsCore appMeasurement = (AnalyticsCore) eventHolder.core;
                StoreHolder store = appMeasurement.storeHolder;
                AnalyticsCore.requireStore(store);
                store.verifyThread();
                store.verifyThread();
                String str = store.preferences().getString("dma_consent_settings", null);
                // The stored consent is parsed so its source can be compared with the proposed
                // one.
                DmaConsent current = DmaConsent.parse(str);
                int proposedSource = proposed.source;
                int currentSource = current.source;
                // The proposed settings are stored only when takesPrecedence accepts the proposed
                // source over the stored one. Otherwise the proposal is dropped and only its
                // source number is logged.
                if (ConsentSettings.takesPrecedence(proposedSource, currentSource)) {
                    SharedPreferences.Editor editor = store.preferences().edit();
                    editor.putString("dma_consent_settings", proposed.settings);
                    editor.apply();
                    Diagnostics diagnostics = appMeasurement.diagnostics;
                    AnalyticsCore.requireDiagnostics(diagnostics);
                    diagnostics.debugLogger.log("Setting DMA consent(FE)", proposed);
                    AnalyticsCore core = (AnalyticsCore) eventHolder.core;
                    // After storing, the service is told of the change. When the helper is
                    // enabled, a Job of kind 4 is posted. Otherwise a ConsentUpdate with a fresh
                    // request is posted only if the helper is connected, and nothing is sent if it
                    // is not.
                    if (core.serviceHelper().isEnabled()) {
                        ServiceHelper helper = core.serviceHelper();
                        helper.verifyThread();
                        helper.verifyNotBlocked();
                        helper.post(new Job(helper, 4));
                    } else {
                        ServiceHelper helper = core.serviceHelper();
                        helper.verifyThread();
                        helper.verifyNotBlocked();
                        if (helper.isConnected()) {
                            zzr upload = helper.createRequest(false);
                            helper.post(new ConsentUpdate(3, helper, upload, false));
                        }
                    }
                } else {
                    Diagnostics diagnostics = appMeasurement.diagnostics;
                    AnalyticsCore.requireDiagnostics(diagnostics);
                    Integer boxed = proposedSource;
                    diagnostics.infoLogger.log("Lower precedence consent source ignored, proposed source", boxed);
                }
                break;
            default:
                ConnectionState state = (ConnectionState) this.argument;
                // Under the state's lock, connecting is cleared first, so it ends even when the
                // helper reports disconnected; the service is attached only when the helper is not
                // disconnected.
                synchronized (state) {
                    state.connecting = false;
                    ServiceHelper helper = state.helper;
                    if (!helper.isDisconnected()) {
                        Diagnostics serviceDiagnostics = ((AnalyticsCore) helper.core).diagnostics;
                        AnalyticsCore.requireDiagnostics(serviceDiagnostics);
                        serviceDiagnostics.debugLogger.log("Connected to service");
                        IAppMeasurementService service = (IAppMeasurementService) this.target;
                        helper.verifyThread();
                        // The service is stored before onServiceAttached and drainQueue run, so
                        // both calls have the new service in place.
                        helper.service = service;
                        helper.onServiceAttached();
                        helper.drainQueue();
                    }
                }
                break;
        }
    }
}
