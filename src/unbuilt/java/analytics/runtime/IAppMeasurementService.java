/*
 * Binder interface for the remote measurement service, covering app registration, sessions,
 * collection control, event and user property logging, consent reads and writes, and queries for
 * user and conditional properties. Every method declares RemoteException, so callers must handle a
 * failed cross-process call. Most operations identify the app by a zzr argument, while a few are
 * keyed by plain strings instead.
 */
package analytics.runtime;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface IAppMeasurementService extends IInterface {
    void resetData(zzr appInfo) throws RemoteException;

    /**
     * The boolean decides whether ad-related properties are included in the returned list.
     */
    List getUserPropertiesForOrigin(String origin, String name, String value, boolean includeAds) throws RemoteException;

    void setUserProperty(zzqb property, zzr appInfo) throws RemoteException;

    void registerApp(zzr appInfo) throws RemoteException;

    zzap getConsentSettings(zzr appInfo) throws RemoteException;

    void endSession(zzr appInfo) throws RemoteException;

    void beginSession(zzr appInfo) throws RemoteException;

    void logEvent(zzbh event, zzr appInfo) throws RemoteException;

    List getConditionalUserProperties(String origin, String name, zzr appInfo) throws RemoteException;

    List getConditionalUserPropertiesFor(String origin, String name, String value) throws RemoteException;

    void disableCollection(zzr appInfo) throws RemoteException;

    /**
     * Takes no app info and identifies the entry by a count and three strings.
     */
    void recordTimedEvent(long pingCount, String origin, String section, String weight) throws RemoteException;

    String getAppInstanceId(zzr appInfo) throws RemoteException;

    void updateAppMetadata(zzr appInfo) throws RemoteException;

    List getUserPropertiesFiltered(String origin, String name, boolean includeAds, zzr appInfo) throws RemoteException;

    /**
     * Results reach the caller through the ResultCallback instead of a return value.
     */
    void logBundleWithCallback(zzr appInfo, Bundle bundle, ResultCallback resultCallback) throws RemoteException;

    void uploadBatch(zzr appInfo) throws RemoteException;

    void setConsentProperties(zzr appInfo, zzag value) throws RemoteException;

    /**
     * Config results come back through the ConfigCallback, and the call itself returns nothing.
     */
    void fetchConfig(zzr appInfo, zzpc ping, ConfigCallback callback) throws RemoteException;

    /**
     * Unlike logEvent, this takes an origin string in place of app info and returns a byte array.
     */
    byte[] logEventAndGetBytes(zzbh event, String origin) throws RemoteException;

    void uploadEvent(zzai eventRecord, zzr appInfo) throws RemoteException;

    void setDefaultEventParams(Bundle bundle, zzr appInfo) throws RemoteException;
}
