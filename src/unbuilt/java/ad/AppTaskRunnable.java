/*
 * Performs one of four deferred actions chosen by kind: delivering a finished Task to an
 * ExecutorTaskListener's listener, evaluating a JavaScript string in a web view, producing an app
 * set ID, or passing a zzr value to an AppMeasurementManager. The casts of payload and target
 * depend on kind, so constructor arguments must match the kind used. The app set ID branch reads
 * and writes SharedPreferences with synchronous commits and reports its outcome only through the
 * CompletionSource held in target.
 */
package ad;

import signals.WebViewScripter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzr;

import java.util.UUID;

import analytics.runtime.AppMeasurementManager;
import analytics.runtime.ServiceHolder;

import id.AppSetIdException;
import id.AppSetIdStore;

import appset.AppSetIdInfo;

public final class AppTaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public AppTaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public final void run() {
        if (kind != 0) {
            // Kind 1 runs the target string as JavaScript; its result is not needed, so no
            // callback is passed.
            if (kind == 1) {
                ((WebViewScripter) this.payload).host.webView.evaluateJavascript((String) this.target, null);
            } else if (kind != 2) {
                AppMeasurementManager appMeasurementManager = ((ServiceHolder) this.payload).manager;
                appMeasurementManager.ensureReady();
                appMeasurementManager.handleApp((zzr) this.target);
            } else {
                AppSetIdStore store = (AppSetIdStore) this.payload;
                Context context = store.context;
                SharedPreferences preferences = AppSetIdStore.getPreferences(context);
                // j stays -1 when no last-used time is stored, so the check below treats any
                // stored ID as expired and makes a new one.
                long j = -1;
                String string = preferences.getString("app_set_id", null);
                SharedPreferences lastUsedPreferences = AppSetIdStore.getPreferences(store.context);
                long j2 = lastUsedPreferences.getLong("app_set_id_last_used_time", -1);
                // The stored ID expires 390 days after it was last used
                if (j2 != -1) {
                    // For a last use at 1,000,000,000,000 ms the ID stays valid until
                    // 1,033,696,000,000 ms; any run after that replaces it.
                    j = j2 + 33696000000L;
                }
                CompletionSource completionSource = (CompletionSource) this.target;
                String uuid;
                // A missing ID and an expired one both lead to a fresh random UUID.
                if (string == null || System.currentTimeMillis() > j) {
                    uuid = UUID.randomUUID().toString();
                    try {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                        // commit() writes synchronously and returns false on failure, which
                        // becomes an AppSetIdException delivered to the completion source.
                        if (sharedPreferences.edit().putString("app_set_id", uuid).commit()) {
                            // The ID and its creation time are written in separate commits, so a
                            // failure on the second still leaves the new ID stored.
                            AppSetIdStore.updateLastUsedTime(context);
                            SharedPreferences creationPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!creationPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                                String valueOf4 = String.valueOf(context.getPackageName());
                                Log.e("AppSet", valueOf4.length() != 0 ? "Failed to store app set ID creation time for App ".concat(valueOf4) : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetIdException("Failed to store the app set ID creation time.");
                            }
                        } else {
                            String valueOf5 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", valueOf5.length() != 0 ? "Failed to store app set ID generated for App ".concat(valueOf5) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                    } catch (AppSetIdException e) {
                        completionSource.setException(e);
                        return;
                    }
                } else {
                    uuid = string;
                    try {
                        // Reusing a stored ID still refreshes its last-used time, so the 390-day
                        // window restarts from each use.
                        AppSetIdStore.updateLastUsedTime(context);
                    } catch (AppSetIdException e2) {
                        completionSource.setException(e2);
                        return;
                    }
                }
                // Reached only when every write succeeded; each failure path returns after setting
                // the exception, so the source is completed once per run.
                completionSource.setResult(new AppSetIdInfo(uuid, 1));
            }
        } else {
            // The listener is called while holding the ExecutorTaskListener's lock.
            synchronized (((ExecutorTaskListener) this.target).lock) {
                ((ExecutorTaskListener) this.target).listener.onComplete((Task) this.payload);
            }
        }
    }

    /**
     * Kind 0 constructor; its arguments come in reverse order to the general constructor's payload
     * and target.
     */
    public AppTaskRunnable(ExecutorTaskListener executorTaskListener, Task task) {
        this.kind = 0;
        this.target = executorTaskListener;
        this.payload = task;
    }
}
