/*
 * A Runnable holding a target and a variant code. run() performs one of eight tasks on the target,
 * casting it to the type that variant needs. The general constructor accepts any variant; the C30
 * constructor fixes variant 4. The tasks include installing a WebViewHolder as its WebView's
 * client, queueing an item on a SessionHost's dispatcher, clearing a stored setting when the state
 * manager reports no match, delivering "0" to a pending callback, logging a campaign event from a
 * cached referrer, and passing an overlay payload to the state manager. A target of the wrong type
 * throws ClassCastException inside run().
 */
package app.signal.generator;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.C30;
import com.google.android.gms.internal.ads.RD;
import com.google.android.gms.internal.ads.X_2;
import com.google.android.gms.internal.ads.n30;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.u9_2;

import java.util.ArrayDeque;

import analytics.runtime.AnalyticsCore;
import analytics.runtime.Diagnostics;
import analytics.runtime.EventSender;
import analytics.runtime.ReferrerStore;
import analytics.runtime.ServiceStatus;
import analytics.runtime.SessionState;
import analytics.runtime.StoreHolder;
import listeners.CallbackHolder;
import queue.QueueDispatcher;
import queue.QueueItem;
import queue.QueueItemImpl;
import sdk.SdkGlobals;
import session.SessionHost;
import session.TaskQueue;
import util.AdOverlayHolder;
import util.ClientState;
import util.SharedPreferencesStore;

public final class TaskRunnable implements Runnable {
    // selects which task run() performs on the target
    public final int variant;
    public final Object target;

    /**
     * The string argument is ignored; only the C30 is kept.
     */
    public TaskRunnable(C30 c30, String unused) {
        this.variant = 4;
        this.target = c30;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object object = this.target;
        switch (this.variant) {
            case 0: {
                WebViewHolder webViewHolder = (WebViewHolder) object;
                WebView webView = webViewHolder.webView;
                WebViewClient webViewClient;
                try {
                    ClientState clientState = SdkGlobals.instance.clientState;
                    // If reading the current client throws IllegalStateException, the task ends
                    // without touching the WebView.
                    webViewClient = webView.getWebViewClient();
                } catch (IllegalStateException unused) {
                    return;
                }
                // Installs the holder only when it is not already the client, so running the task
                // twice never makes the holder delegate to itself. A different existing client is
                // kept as the delegate before being replaced.
                if (webViewClient != webViewHolder) {
                    if (webViewClient != null) {
                        webViewHolder.delegate = webViewClient;
                    }
                    webView.setWebViewClient(webViewHolder);
                    // Initialization runs only after the holder has become the client.
                    webViewHolder.initialize();
                }
                break;
            }
            case 1: {
                TaskQueue taskQueue = ((SessionHost) object).taskQueue;
                taskQueue.getClass();
                // The new item is bound to the queue and dispatcher and then appended to pending.
                // scheduleNext is called only when no item is current; otherwise the item waits in
                // the deque.
                QueueItem queueItem = new QueueItemImpl(taskQueue);
                QueueDispatcher queueDispatcher = taskQueue.dispatcher;
                queueItem.dispatcher = queueDispatcher;
                ((ArrayDeque) queueDispatcher.pending).add(queueItem);
                if (((QueueItem) queueDispatcher.current) == null) {
                    queueDispatcher.scheduleNext();
                }
                break;
            }
            case 2:
                u9_2.b((u9_2) object);
                break;
            case 3: {
                oo ooVar = (oo) object;
                ooVar.getClass();
                SdkGlobals sdkGlobals = SdkGlobals.instance;
                SharedPreferencesStore preferences = sdkGlobals.appState.getPreferences();
                // The store is loaded before its flag is read under the lock. The same order is
                // repeated for the value below.
                preferences.ensureLoaded();
                boolean enabled;
                synchronized (preferences.lock) {
                    enabled = preferences.settingEnabled;
                }
                if (enabled) {
                    SharedPreferencesStore preferences2 = sdkGlobals.appState.getPreferences();
                    preferences2.ensureLoaded();
                    String settingValue;
                    synchronized (preferences2.lock) {
                        settingValue = preferences2.settingValue;
                    }
                    Context appContext = ooVar.a;
                    VersionInfoParcel versionInfo = ooVar.b_4;
                    // When the stored value no longer matches this context and version, the
                    // setting is both disabled and cleared to an empty string.
                    if (!sdkGlobals.stateManager.matches(appContext, settingValue, versionInfo.a)) {
                        sdkGlobals.appState.getPreferences().setSettingEnabled(false);
                        sdkGlobals.appState.getPreferences().setSettingValue("");
                    }
                }
                break;
            }
            case 4: {
                C30 c30 = (C30) object;
                c30.getClass();
                int staticValue = RD.a;
                n30 n30Var = c30.b.a.g0;
                n30Var.y(n30Var.B(), 1012, new X_2(5));
                break;
            }
            case 5: {
                CallbackHolder callbackHolder = (CallbackHolder) object;
                CallbackHolder.Callback callback = callbackHolder.callback;
                // A null callback makes the task do nothing. Otherwise "0" is delivered before the
                // holder is released.
                if (callback != null) {
                    callback.deliver("0");
                    callbackHolder.release();
                }
                break;
            }
            case 6: {
                SessionState sessionState = ((EventSender) object).sessionState;
                AnalyticsCore analyticsCore = sessionState.core;
                ServiceStatus serviceStatus = analyticsCore.serviceStatus;
                // The service must be active and on its expected thread before any session state
                // is read.
                AnalyticsCore.checkActive(serviceStatus);
                serviceStatus.verifyThread();
                if (sessionState.shouldProcess()) {
                    // Chooses between two paths. The default path clears the referrer and logs
                    // "_cmpx" with source and medium "(not set)". The other path logs "_cmp" built
                    // from the cached referrer URI.
                    boolean useDefault = sessionState.useDefaultCampaign();
                    EventSender eventSender = analyticsCore.eventSender;
                    StoreHolder storeHolder = analyticsCore.storeHolder;
                    if (useDefault) {
                        AnalyticsCore.checkInitialized(storeHolder);
                        storeHolder.referrer.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        AnalyticsCore.checkRegistered(eventSender);
                        eventSender.logEvent("auto", "_cmpx", bundle);
                    } else {
                        AnalyticsCore.checkInitialized(storeHolder);
                        ReferrerStore referrerStore = storeHolder.referrer;
                        String referrer = referrerStore.get();
                        if (TextUtils.isEmpty(referrer)) {
                            Diagnostics diagnostics = analyticsCore.diagnostics;
                            AnalyticsCore.checkActive(diagnostics);
                            diagnostics.verboseLog.log("Cache still valid but referrer not found");
                        } else {
                            // whole hours since the referrer was cached
                            long hours = storeHolder.referrerTimestamp.get() / 3600000L;
                            Uri uri = Uri.parse(referrer);
                            Bundle params = new Bundle();
                            Pair pair = new Pair<>(uri.getPath(), params);
                            for (String name : uri.getQueryParameterNames()) {
                                params.putString(name, uri.getQueryParameter(name));
                            }
                            ((Bundle) pair.second).putLong("_cc", (hours - 1L) * 3600000L);
                            Object origin = pair.first;
                            // A URI with no path is logged under the origin "app".
                            if (origin == null) {
                                origin = "app";
                            }
                            AnalyticsCore.checkRegistered(eventSender);
                            eventSender.logEvent((String) origin, "_cmp", (Bundle) pair.second);
                        }
                        // The referrer is cleared whether or not an event was logged, so the same
                        // referrer is never sent twice.
                        referrerStore.set(null);
                    }
                    AnalyticsCore.checkInitialized(storeHolder);
                    // Reset on both paths whenever shouldProcess() was true.
                    storeHolder.referrerTimestamp.set(0L);
                }
                break;
            }
            // Handles variant 7 and any other value.
            default: {
                AdOverlayHolder adOverlayHolder = (AdOverlayHolder) object;
                adOverlayHolder.getClass();
                SdkGlobals.instance.stateManager.update(adOverlayHolder.payload);
                break;
            }
        }
    }

    /**
     * Accepts any variant; the target must match the type that variant casts to.
     */
    public TaskRunnable(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }
}
