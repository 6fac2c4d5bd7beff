/*
 * Completes a one-way IPC request with a null result only when the response has a true "ack" flag.
 * A missing or false flag fails it with a RequestException.
 */
package app.ipc;

import errors.RequestException;

import android.os.Bundle;

public final class OneWayRequest extends IpcRequest {

    @Override
    public final void handleResponse(Bundle data) {
        if (data.getBoolean("ack", false)) {
            setResult(null);
            return;
        }
        setError(new RequestException("Invalid response to one way request", null));
    }

    public OneWayRequest(int id, int action, Bundle data) {
        super(id, action, data);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }
}
