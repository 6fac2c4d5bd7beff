/*
 * Proxy that implements ResultCallback over a remote binder by writing the event list into a
 * parcel and handing that parcel back to the base class.
 */
package analytics.runtime;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.I_2;

import java.util.List;

public final class ResultCallbackProxy extends I_2 implements ResultCallback {
    @Override
    public final void onEventList(List list) throws RemoteException {
        Parcel parcel = D();
        // writeTypedList needs each element to be Parcelable, so the list may hold only parcelable
        // records.
        parcel.writeTypedList(list);
        D1(parcel);
    }

    public ResultCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
