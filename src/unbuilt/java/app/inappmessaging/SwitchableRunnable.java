/*
 * Runs one of four actions chosen by kind and reads target and argument as the types that action
 * needs. Kind 0 records an experiment payload with A/B testing, 1 hands a seek index to a
 * progressive period, 2 launches a custom tab, and any other kind passes a command string to a
 * session's command handler.
 */
package app.inappmessaging;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.inappmessaging.ExperimentPayloadProto$ExperimentPayload;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import abtesting.ExperimentException;
import abtesting.ExperimentInfo;
import abtesting.ExperimentRegistry;
import browser.TabIntent;
import customtabs.TabLauncher;
import extractors.SeekIndex;
import logs.InAppLog;
import mediasource.ProgressivePeriod;
import runtimeflags.Flags;
import session.SessionService;
import sessioncommands.CommandTask;
import tabrequests.TabRequest;

public final class SwitchableRunnable implements Runnable {
    /**
     * Must match the types stored in target and argument; a mismatch fails with ClassCastException
     * when run is called.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchableRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ExperimentPayloadProto$ExperimentPayload payload = (ExperimentPayloadProto$ExperimentPayload) argument;
                ExperimentTracker tracker = (ExperimentTracker) target;
                tracker.getClass();
                try {
                    InAppLog.debug("Updating active experiment: " + payload.toString());
                    ExperimentRegistry registry = tracker.abTesting;
                    ExperimentInfo info = new ExperimentInfo(payload.c(), payload.h(), payload.f(), new Date(payload.d()), payload.g(), payload.e());
                    // An ExperimentException anywhere in this block is only logged, and the
                    // experiment is then not added.
                    registry.ensureAnalytics();
                    ExperimentInfo.validate(info.toStringMap());
                    ArrayList arrayList = new ArrayList();
                    HashMap map = info.toStringMap();
                    // The map is validated with triggerEvent present and then rebuilt without it,
                    // so the experiment added to the registry carries no trigger event.
                    map.remove("triggerEvent");
                    arrayList.add(ExperimentInfo.fromMap(map));
                    registry.addExperiments(arrayList);
                } catch (ExperimentException e) {
                    InAppLog.error("Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            }
            case 1:
                ((ProgressivePeriod) target).applySeekIndex((SeekIndex) argument);
                return;
            case 2: {
                TabLauncher launcher = (TabLauncher) target;
                Context context = launcher.context;
                TabRequest request = (TabRequest) argument;
                TabIntent tabIntent = request.intentBuilder.build();
                Intent intent = tabIntent.intent;
                String packageName = launcher.packageName;
                // A null package name leaves the intent without a target package.
                if (packageName != null) {
                    intent.setPackage(packageName);
                }
                // On devices that report the org.chromium.arc feature, the tab is flagged to
                // launch as a trusted web activity.
                if (context.getPackageManager().hasSystemFeature("org.chromium.arc")) {
                    intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
                }
                tabIntent.launch(context, request.uri);
                return;
            }
            default: {
                SessionService.CommandCallback callback = ((CommandTask) target).callback;
                int flagValue = Flags.VALUE;
                callback.this$0.commandHandler.handleCommand((String) argument);
                return;
            }
        }
    }
}
