/*
 * Holds the installations API, remote config API, application and settings provider as final
 * fields, each set once in the constructor and read later by code that receives this holder.
 */
package app.inappmessaging;

import android.app.Application;

public final class InAppMessagingComponents {
    public final installationsapi.InstallationsApi installations;
    public final configapi.RemoteConfigApi remoteConfig;
    public final Application application;
    public final SettingsProvider settings;

    public InAppMessagingComponents(installationsapi.InstallationsApi installations, 
            configapi.RemoteConfigApi remoteConfig, 
            Application application, 
            apiclient.LoggingFlag metadataLoggingEnabled, 
            SettingsProvider settings) {
        this.installations = installations;
        this.remoteConfig = remoteConfig;
        this.application = application;
        this.settings = settings;
    }
}
