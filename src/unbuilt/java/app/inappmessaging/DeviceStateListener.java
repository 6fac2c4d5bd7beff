/*
 * Three callbacks that act on target, chosen by kind and by which interface is called. As a value
 * consumer, kind 0 stores a campaigns response in CampaignCacheClient and any other kind updates
 * TestDeviceHelper from a fetched response; onComplete passes null to a TaskBridge listener's
 * delegate, and onFailure hands the exception message to an ErrorDispatcher's callback on its
 * executor.
 */
package app.inappmessaging;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import java.util.Iterator;

public final class DeviceStateListener implements rxfunctions.ValueConsumer, tasks.CompletionListener, tasks.FailureListener {
    public final int kind;
    public final Object target;

    public DeviceStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CampaignCacheClient) this.target).cachedResponse = (campaignmodel.CampaignsResponse) obj;
                return;
            default:
                campaignmodel.CampaignsResponse response = (campaignmodel.CampaignsResponse) obj;
                TestDeviceHelper helper = (TestDeviceHelper) this.target;
                // Once a device is a test device nothing more is tracked, so later fetches leave
                // the counter and flags unchanged.
                if (!helper.testDevice) {
                    boolean freshInstall = helper.freshInstall;
                    PreferencesStore preferences = helper.preferences;
                    // The counter advances only while freshInstall is true; fetches 1 to 4 keep
                    // the flag, and the fifth clears it in memory and in preferences.
                    if (freshInstall && ++helper.fetchCount >= 5) {
                        helper.freshInstall = false;
                        preferences.setBoolean("fresh_install", false);
                    }
                    Iterator it = response.getMessages().iterator();
                    while (it.hasNext()) {
                        // The first message that passes this check marks and persists the device
                        // as a test device, and the loop stops there.
                        if (((CampaignProto$ThickContent) it.next()).e()) {
                            helper.testDevice = true;
                            preferences.setBoolean("test_device", true);
                            logging.Logging.info("Setting this device as a test device");
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onComplete(tasks.PendingTask task) {
        ((tasking.TaskBridge.Listener) this.target).delegate.deliver(null);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Only the message string is captured by the runnable, so the callback runs later on the
        // dispatcher's executor.
        final String message = exc.getMessage();
        reporting.ErrorDispatcher dispatcher = (reporting.ErrorDispatcher) this.target;
        final reportcallbacks.ErrorCallback callback = dispatcher.callback;
        dispatcher.executor.execute(new Runnable() {
            @Override
            public final void run() {
                callback.onError(message);
            }
        });
    }
}
