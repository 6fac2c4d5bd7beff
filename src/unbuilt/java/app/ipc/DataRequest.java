/*
 * Completes a two-way IPC request with the nested "data" bundle of the response. Bundle.EMPTY
 * replaces a missing entry, so the result is never null.
 */
package app.ipc;

import android.os.Bundle;

public final class DataRequest extends IpcRequest {

    @Override
    public final void handleResponse(Bundle data) {
        Bundle payload = data.getBundle("data");
        if (payload == null) {
            payload = Bundle.EMPTY;
        }
        setResult(payload);
    }

    public DataRequest(int id, int action, Bundle data) {
        super(id, action, data);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}
