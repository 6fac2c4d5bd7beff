/*
 * Runs one of three deferred jobs chosen by kind: completing a ContinuationHandler's source from a
 * continuation applied to a finished task, writing a query result into a disk cache entry, or
 * merging new default event parameters into the stored ones and pushing them to the measurement
 * service. Payload and target are cast per kind, and the two-argument constructor fixes kind 0
 * with target and payload swapped relative to the general constructor. Each branch reports its
 * outcome only through side effects: a completion source, a preference write, or stored and sent
 * parameters.
 */
package ad;

import signals.CacheWriteRequest;
import signals.DiskCachingManager;
import signals.PreferenceWriter;
import signals.QueryResult;

import analytics.runtime.AnalyticsCore;
import analytics.runtime.EventBuilder;
import analytics.runtime.EventSender;
import analytics.runtime.FeatureFlags;

import client.ClientRuntime;

import sdk.SdkGlobals;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public TaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public final void run() {
        switch (kind) {
            case 0:
                Task task = (Task) payload;
                // A canceled input cancels the output without running the continuation.
                if (task.isCanceled()) {
                    ((ContinuationHandler) target).completionSource.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((ContinuationHandler) target).continuation.then(task);
                } catch (ContinuationException e) {
                    // A ContinuationException is unwrapped when its cause is an Exception, so
                    // callers see the original failure; any other cause leaves the wrapper itself
                    // as the failure.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationHandler) target).completionSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationHandler) target).completionSource.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationHandler) target).completionSource.setException(e);
                    return;
                }
                // setResult sits outside the try, so an exception thrown while setting the result
                // does not turn into a task failure.
                ContinuationHandler handler = (ContinuationHandler) target;
                handler.completionSource.setResult(result);
                return;
            case 1:
                CacheWriteRequest request = (CacheWriteRequest) payload;
                QueryResult queryResult = (QueryResult) target;
                DiskCachingManager cachingManager = request.cachingManager;
                String key = request.key;
                cachingManager.getClass();
                // Nothing is cached for an empty or null key, or while caching is disabled.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                if (cachingManager.isDisabled()) {
                    return;
                }
                // The stored entry holds an sr object with params and signal_dictionary, an rs
                // string with the encoded response as URL-safe, unwrapped Base64 of its UTF-8
                // bytes, and a ts_ms write time in milliseconds.
                JSONObject entry = new JSONObject();
                String entryText = "";
                try {
                    JSONObject queryJson = new JSONObject();
                    queryJson.put("params", queryResult.params);
                    queryJson.put("signal_dictionary", ClientRuntime.instance.jsonConverter.toJson(queryResult.signals));
                    entry.put("sr", queryJson);
                    // The entry is only serialized when a response is present; with no response
                    // entryText stays empty and nothing is stored.
                    String response = queryResult.response;
                    if (!TextUtils.isEmpty(response)) {
                        entry.put("rs", Base64.encodeToString(DiskCachingManager.encodeResponse(response).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE));
                        // getClass() only checks that the clock is present; the timestamp itself
                        // comes from System.currentTimeMillis.
                        SdkGlobals.instance.clock.getClass();
                        entry.put("ts_ms", System.currentTimeMillis());
                        entryText = entry.toString();
                    }
                } catch (JSONException e) {
                    SdkGlobals.instance.errorReporter.report("DiskCachingManager.createStringToWrite", e);
                    // After a JSON error, whatever fields were already added are serialized; that
                    // text is never empty, so the partial entry is still written.
                    entryText = entry.toString();
                }
                if (!TextUtils.isEmpty(entryText)) {
                    PreferenceWriter writer = cachingManager.writer;
                    // load() runs before the lock is taken; the put and synchronous commit then
                    // happen under the writer's lock.
                    writer.load();
                    synchronized (writer.lock) {
                        writer.editor.putString(key, entryText).commit();
                    }
                    return;
                }
                return;
            default:
                Bundle parameters;
                // A non-empty bundle is merged into a copy of the stored defaults; an empty bundle
                // replaces them outright.
                if (!((Bundle) target).isEmpty()) {
                    AnalyticsCore analyticsCore = (AnalyticsCore) ((EventSender) payload).core;
                    AnalyticsCore.ensureInitialized(analyticsCore.preferences);
                    Bundle storedParameters = analyticsCore.preferences.defaultEventParameters.get();
                    Bundle bundle = new Bundle(storedParameters);
                    for (String name : ((Bundle) target).keySet()) {
                        Object value = ((Bundle) target).get(name);
                        // Only null, String, Long and Double values are accepted. Reserved names
                        // are warned about and skipped, a null value removes that name from the
                        // defaults, and other values are stored only if isValidValue passes with
                        // the limit 500.
                        if (value == null || (value instanceof String) || (value instanceof Long) || (value instanceof Double)) {
                            if (EventBuilder.isReservedName(name)) {
                                AnalyticsCore.ensureLogInitialized(analyticsCore.log);
                                analyticsCore.log.warning.logValue("Invalid default event parameter name. Name", name);
                            } else if (value == null) {
                                bundle.remove(name);
                            } else {
                                AnalyticsCore.ensureInitialized(analyticsCore.utils);
                                if (analyticsCore.utils.isValidValue("param", name, 500, value)) {
                                    analyticsCore.utils.putParameter(bundle, name, value);
                                }
                            }
                        } else {
                            AnalyticsCore.ensureInitialized(analyticsCore.utils);
                            // Any other type is warned about and skipped; a Bundle value also
                            // sends error code 27 to the sender's error callback.
                            if (EventBuilder.isBundleType(value)) {
                                EventBuilder.reportError(((EventSender) payload).errorCallback, null, 27, null, null, 0);
                            }
                            AnalyticsCore.ensureLogInitialized(analyticsCore.log);
                            analyticsCore.log.warning.logValues(name, value, "Invalid default event parameter type. Name, value");
                        }
                    }
                    AnalyticsCore.ensureInitialized(analyticsCore.utils);
                    EventBuilder configUtils = ((AnalyticsCore) analyticsCore.config.core).utils;
                    AnalyticsCore.ensureInitialized(configUtils);
                    int limit;
                    // Clients at version 201500000 or later allow 100 default parameters, older
                    // ones 25.
                    if (configUtils.isClientVersionAtLeast(201500000)) {
                        limit = 100;
                    } else {
                        limit = 25;
                    }
                    if (bundle.size() > limit) {
                        // Keep only the first parameters in key order
                        int count = 0;
                        // Sorting makes the same names survive on every run. For example, with a
                        // limit of 25 and 27 keys, the two alphabetically last keys are removed
                        // and error 26 is reported.
                        for (String paramName : new TreeSet<>(bundle.keySet())) {
                            count++;
                            if (count > limit) {
                                bundle.remove(paramName);
                            }
                        }
                        AnalyticsCore.ensureInitialized(analyticsCore.utils);
                        EventBuilder.reportError(((EventSender) payload).errorCallback, null, 26, null, null, 0);
                        AnalyticsCore.ensureLogInitialized(analyticsCore.log);
                        analyticsCore.log.warning.log("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    parameters = bundle;
                } else {
                    parameters = (Bundle) target;
                }
                AnalyticsCore analyticsCore2 = (AnalyticsCore) ((EventSender) payload).core;
                AnalyticsCore.ensureInitialized(analyticsCore2.preferences);
                // The result is stored even when empty, so an empty input clears the saved
                // defaults.
                analyticsCore2.preferences.defaultEventParameters.set(parameters);
                // An empty input is sent to the service only when the clearDefaultParameters flag
                // is on; non-empty merges are always sent.
                if (((Bundle) target).isEmpty()) {
                    AnalyticsCore analyticsCore3 = (AnalyticsCore) ((EventSender) payload).core;
                    if (!analyticsCore3.config.isEnabled(null, FeatureFlags.clearDefaultParameters)) {
                        return;
                    }
                }
                ((AnalyticsCore) ((EventSender) payload).core).getServiceClient().setDefaultEventParameters(parameters);
                return;
        }
    }

    public TaskRunnable(ContinuationHandler handler, Task task) {
        this.kind = 0;
        this.target = handler;
        this.payload = task;
    }
}
