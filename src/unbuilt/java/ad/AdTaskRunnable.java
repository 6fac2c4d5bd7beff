/*
 * Runs one of several unrelated deferred actions, chosen by the integer kind, on whatever thread
 * executes it. Each branch casts payload directly, so its type must match the kind: 0 takes a
 * ConditionalNotifier, 1 a ConnectionClient, 2 a BaseAdView, 3 an EventSender, 4 a ServiceClient,
 * and any other value a BackgroundJob. Both fields are final, so an instance performs the same
 * action every time it runs.
 */
package ad;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.ti;

import client.AdManager;
import client.AdViewClient;

import analytics.runtime.AnalyticsCore;
import measurement.DeepLinkRetryTask;
import analytics.runtime.EventSender;
import analytics.runtime.IAppMeasurementService;
import measurement.LongPreference;
import measurement.ServiceClient;

import api.ConnectionClient;

import ads.BaseAdView;

import logging.AdLogger;

import work.BackgroundJob;

public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public AdTaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void run() {
        if (kind != 0) {
            if (kind == 1) {
                ((ConnectionClient) payload).callbacks.onConnectionFailed(new ConnectionResult(4));
                return;
            } else if (kind != 2) {
                if (kind == 3) {
                    EventSender eventSender = (EventSender) payload;
                    eventSender.checkState();
                    AnalyticsCore analyticsCore = (AnalyticsCore) eventSender.core;
                    AnalyticsCore.ensureInitialized(analyticsCore.preferences);
                    // Once the deferred deep link is retrieved or given up on, this flag stays
                    // true and later runs only log at verbose level.
                    if (!analyticsCore.preferences.deepLinkRetrieved.get()) {
                        AnalyticsCore.ensureInitialized(analyticsCore.preferences);
                        LongPreference retryCount = analyticsCore.preferences.deepLinkRetryCount;
                        // The count is read before it is incremented, so the stored value grows by
                        // one on every run, including the run that gives up. Starting from 0, runs
                        // reading 0 through 4 schedule a fetch, and the sixth run, reading 5,
                        // stops for good.
                        long retries = retryCount.get();
                        retryCount.set(1 + retries);
                        if (retries >= 5) {
                            AnalyticsCore.ensureLogInitialized(analyticsCore.log);
                            analyticsCore.log.severe.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                            // Setting the retrieved flag after the final failure sends later runs
                            // down the already-retrieved path instead of retrying.
                            analyticsCore.preferences.deepLinkRetrieved.set(true);
                            return;
                        }
                        // The retry task is created once per sender and reused for later attempts.
                        if (eventSender.deepLinkRetryTask == null) {
                            eventSender.deepLinkRetryTask = new DeepLinkRetryTask(eventSender, analyticsCore);
                        }
                        eventSender.deepLinkRetryTask.schedule(0);
                        return;
                    }
                    AnalyticsCore.ensureLogInitialized(analyticsCore.log);
                    analyticsCore.log.verbose.log("Deferred Deep Link already retrieved. Not fetching again.");
                } else if (kind != 4) {
                    Thread.currentThread();
                    ((BackgroundJob) payload).execute();
                } else {
                    ServiceClient serviceClient = (ServiceClient) payload;
                    IAppMeasurementService service = serviceClient.service;
                    AnalyticsCore analyticsCore = (AnalyticsCore) serviceClient.core;
                    // Without a bound service nothing is sent and recordServiceCall is skipped, so
                    // only successful sends are recorded.
                    if (service == null) {
                        AnalyticsCore.ensureLogInitialized(analyticsCore.log);
                        analyticsCore.log.error.log("Failed to send storage consent settings to service");
                        return;
                    }
                    try {
                        service.sendStorageConsent(serviceClient.createAppMetadata(false));
                        serviceClient.recordServiceCall();
                    } catch (RemoteException e) {
                        AnalyticsCore.ensureLogInitialized(analyticsCore.log);
                        analyticsCore.log.error.logValue("Failed to send storage consent settings to the service", e);
                    }
                }
            } else {
                BaseAdView baseAdView = (BaseAdView) payload;
                try {
                    AdViewClient adViewClient = baseAdView.client;
                    // getClass() throws NullPointerException when the view has no client, before
                    // any remote call is attempted.
                    adViewClient.getClass();
                    try {
                        AdManager adManager = adViewClient.adManager;
                        // A view with no ad manager yet is left untouched.
                        if (adManager != null) {
                            adManager.resume();
                        }
                    } catch (RemoteException e) {
                        AdLogger.logError("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException raised while resuming is handed on with the label
                    // BaseAdView.resume instead of escaping run().
                    ti.a(baseAdView.getContext()).b("BaseAdView.resume", e);
                }
            }
        } else {
            // The listener is read under the notifier's lock, the same lock
            // ConditionalNotifier.onComplete holds when it checks the listener before posting this
            // task.
            synchronized (((ConditionalNotifier) payload).lock) {
                if (((ConditionalNotifier) payload).listener != null) {
                    ((ConditionalNotifier) payload).listener.onCanceled();
                }
            }
        }
    }
}
