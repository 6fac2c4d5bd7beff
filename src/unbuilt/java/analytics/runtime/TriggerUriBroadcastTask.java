/*
 * Takes the next package from the manager's pending queue on the worker thread, records when it
 * did so, and broadcasts a TRIGGERS_AVAILABLE intent limited to that package. Every run then asks
 * the manager to schedule further notifications, so the queue is drained one package per run.
 */
package analytics.runtime;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Job that notifies the next pending app that trigger URIs are available.
 */
public final class TriggerUriBroadcastTask extends analytics.runtime.BaseJob {
    public final AppMeasurementManager service;

    public TriggerUriBroadcastTask(AppMeasurementManager service, analytics.runtime.TaskContext taskContext) {
        super(taskContext);
        this.service = service;
    }

    @Override
    public final void dispatchTriggerUris() {
        AppMeasurementManager service = this.service;

        service.worker().checkOnWorkerThread();
        String packageName = (String) service.pendingTriggerPackages.pollFirst();
        if (packageName != null) {
            // elapsedRealtime counts from boot, so the recorded time is not thrown off by
            // wall-clock changes.
            service.lastTriggerNotificationTime = SystemClock.elapsedRealtime();
            service.logger().verbose.log("Sending trigger URI notification to app", packageName);
            Intent intent = new Intent();
            intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            intent.setPackage(packageName);
            Context context = service.app.context;
            // From API 34 onward the broadcast carries an options bundle built by the helper;
            // older releases use a plain sendBroadcast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.sendBroadcast(intent);
            } else {
                BroadcastOptions broadcastOptions = BroadcastOptions.makeBasic();
                Bundle bundle = broadcast.BroadcastOptionsHelper.apply(broadcastOptions).toBundle();

                content.BroadcastSender.send(context, intent, bundle);
            }
        }

        // This call also runs when the queue was empty.
        service.scheduleTriggerNotifications();
    }
}
