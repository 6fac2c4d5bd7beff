/*
 * Runs one of five callbacks chosen by kind on the target object: failing a connection that is
 * still binding, lazily starting an AdvertisingIdClient, and three other calls. Any kind above 3
 * takes the last branch.
 */
package app.ipc;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.ads.Yk_2;
import com.google.android.gms.internal.ads.bM;
import com.google.android.gms.internal.ads.tD;
import com.google.android.gms.internal.ads.u7_2;
import com.google.android.gms.internal.ads.wl_2;

import availability.NotAvailableException;
import availability.RepairableException;

import java.io.IOException;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ClientConnection connection = (ClientConnection) target;
            synchronized (connection) {
                // Only state 1 is failed. If DispatchTask has already moved the connection to
                // state 2 on connect, this late timeout has no effect.
                if (connection.state == 1) {
                    connection.fail("Timed out while binding");
                }
            }
        } else if (kind == 1) {
            u7_2 idHolder = (u7_2) target;
            idHolder.getClass();
            try {
                // The client is created only while f is null and i is set. Any of the three caught
                // start failures leaves f null, so a later run can try again.
                if (idHolder.f == null && idHolder.i) {
                    AdvertisingIdClient client = new AdvertisingIdClient(idHolder.a);
                    client.start();
                    idHolder.f = client;
                }
            } catch (RepairableException | IOException | NotAvailableException e) {
                idHolder.f = null;
            }
        } else if (kind == 2) {
            Yk_2 vbox = ((wl_2) target).V;
            if (vbox != null) {
                vbox.g();
            }
        } else if (kind == 3) {
            ((bM) target).d();
        } else {
            tD tracker = (tD) target;
            synchronized (tracker) {
                tracker.h = tracker.a.a() - tracker.i;
            }
        }
    }
}
