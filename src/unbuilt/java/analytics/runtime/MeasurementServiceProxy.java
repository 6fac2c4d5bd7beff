/*
 * Packs each call to the measurement service into a Parcel and sends it to the remote binder under
 * a fixed integer code. The arguments are written in a fixed order, and that order is the wire
 * contract with the service side. Methods that return void pass the filled parcel on and read
 * nothing back. Methods with a result read a reply Parcel as a string, byte array, single
 * parcelable or typed list, then recycle the reply before returning. The only state is the binder
 * and descriptor given to the constructor, so every call stands on its own.
 */
package analytics.runtime;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder proxy for IMeasurementService.
 */
public final class MeasurementServiceProxy
        extends com.google.android.gms.internal.measurement.I_2
        implements IAppMeasurementService {

    /**
     * The descriptor string must match the interface name the service side implements, because
     * binder calls are matched against it.
     */
    public MeasurementServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Code 20 and the single metadata argument must match the service's numbering and layout;
     * sending the same arguments under another code would run a different remote method.
     */
    @Override
    public final void beginSession(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        w1(20, parcel);
    }

    @Override
    public final void disableCollection(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        w1(25, parcel);
    }

    @Override
    public final void endSession(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        w1(18, parcel);
    }

    /**
     * The callback is written last, after both parcelables, through a different helper from the
     * one used for them; reordering these writes would shift every field the service reads.
     */
    @Override
    public final void fetchConfig(zzr metadata, zzpc value, ConfigCallback callback) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        K_2.c(parcel, value);
        K_2.d(parcel, callback);
        w1(29, parcel);
    }

    @Override
    public final String getAppInstanceId(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        // The string is read before the reply is recycled, since a recycled parcel can be handed
        // out again and its contents overwritten.
        Parcel reply = w0(11, parcel);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final zzap getConsentSettings(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        // The reply is decoded with zzap's CREATOR, so the service must have written exactly that
        // parcelable type in this slot.
        Parcel reply = w0(21, parcel);
        zzap value = (zzap) K_2.a(reply, zzap.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public final List getConditionalUserProperties(String first, String second, zzr metadata) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(first);
        parcel.writeString(second);
        K_2.c(parcel, metadata);
        Parcel reply = w0(16, parcel);
        // createTypedArrayList returns null rather than an empty list if the service wrote a null
        // list, so callers must handle both.
        ArrayList result = reply.createTypedArrayList(zzai.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalUserPropertiesFor(String first, String second, String third) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(null);
        parcel.writeString(second);
        parcel.writeString(third);
        Parcel reply = w0(17, parcel);
        // This list is decoded as zzai records, like the one returned by code 16, while codes 14
        // and 15 return zzqb records.
        ArrayList result = reply.createTypedArrayList(zzai.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserPropertiesForOrigin(String first, String second, String third, boolean flag) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(null);
        parcel.writeString(second);
        parcel.writeString(third);
        ClassLoader classLoader = K_2.a;
        // The boolean travels as an int, 1 for true and 0 for false, written after the two strings
        // to match the service's read order.
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = w0(15, parcel);
        ArrayList result = reply.createTypedArrayList(zzqb.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserPropertiesFiltered(String first, String second, boolean flag, zzr metadata) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(first);
        parcel.writeString(second);
        ClassLoader classLoader = K_2.a;
        // Here the flag comes before the metadata, which is the reverse of the order in methods
        // that write metadata first.
        parcel.writeInt(flag ? 1 : 0);
        K_2.c(parcel, metadata);
        Parcel reply = w0(14, parcel);
        ArrayList result = reply.createTypedArrayList(zzqb.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final byte[] logEventAndGetBytes(zzbh event, String text) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, event);
        parcel.writeString(text);
        Parcel reply = w0(9, parcel);
        // createByteArray gives null if the service wrote a null array, so the result may be null
        // as well as empty.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void logBundleWithCallback(zzr metadata, Bundle bundle, ResultCallback callback) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        K_2.c(parcel, bundle);
        K_2.d(parcel, callback);
        w1(31, parcel);
    }

    @Override
    public final void logEvent(zzbh event, zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, event);
        K_2.c(parcel, metadata);
        w1(1, parcel);
    }

    @Override
    public final void recordTimedEvent(long timestamp, String first, String second, String third) throws RemoteException {
        Parcel parcel = D();
        // The timestamp goes first as a long, ahead of the three strings; no metadata object is
        // sent with this call.
        parcel.writeLong(timestamp);
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeString(third);
        w1(10, parcel);
    }

    @Override
    public final void resetData(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        w1(6, parcel);
    }

    @Override
    public final void setConsentProperties(zzr metadata, zzag value) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        K_2.c(parcel, value);
        w1(30, parcel);
    }

    @Override
    public final void setDefaultEventParams(Bundle bundle, zzr metadata) throws RemoteException {
        Parcel parcel = D();
        // The bundle is written before the metadata here, while code 31 writes the metadata first;
        // each code keeps its own order.
        K_2.c(parcel, bundle);
        K_2.c(parcel, metadata);
        w1(19, parcel);
    }

    @Override
    public final void registerApp(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        w1(4, parcel);
    }

    @Override
    public final void setUserProperty(zzqb property, zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, property);
        K_2.c(parcel, metadata);
        w1(2, parcel);
    }

    @Override
    public final void updateAppMetadata(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        w1(26, parcel);
    }

    @Override
    public final void uploadBatch(zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, metadata);
        w1(27, parcel);
    }

    @Override
    public final void uploadEvent(zzai eventRecord, zzr metadata) throws RemoteException {
        Parcel parcel = D();
        K_2.c(parcel, eventRecord);
        K_2.c(parcel, metadata);
        w1(12, parcel);
    }
}
