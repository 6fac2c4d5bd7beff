/*
 * Callable that returns the app instance id from the manager's stored app metadata, but only when
 * analytics storage consent is granted by both the manager's consent settings for the app id and
 * the settings parsed from the app info's k0 value; otherwise it logs and returns null.
 */
package analytics.runtime;

import com.google.android.gms.measurement.internal.zzjw;
import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

import common.Checks;

public final class AppInstanceIdTask implements Callable {
    public final zzr appInfo;
    public final AppMeasurementManager service;

    public AppInstanceIdTask(AppMeasurementManager service, zzr appInfo) {
        this.appInfo = appInfo;
        this.service = service;
    }

    @Override
    public final Object call() throws Exception {
        zzr appInfo = this.appInfo;
        String appId = appInfo.a;
        // The app id must be non-null before any consent lookup or metadata read uses it.
        Checks.checkNotNull(appId);

        AppMeasurementManager manager = this.service;
        ConsentSettings consentSettings = manager.getConsentSettings(appId);
        zzjw storageType = zzjw.ANALYTICS_STORAGE;
        // A denial from either source alone is enough to return null.
        if (!consentSettings.isGranted(storageType) || !ConsentSettings.parse(100, appInfo.k0).isGranted(storageType)) {
            manager.getLogger().channel.log("Analytics storage consent denied. Returning null app instance id");
            return null;
        }
        return manager.getAppMetadata(appInfo).getAppInstanceId();
    }
}
