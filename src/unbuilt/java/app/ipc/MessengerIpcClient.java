/*
 * Keeps one process-wide IPC client whose current connection takes each queued request. When the
 * connection refuses a request, it is replaced with a fresh one. getInstance lazily builds the
 * instance under the class lock with a one-thread scheduled executor, and sendRequest returns the
 * request's completion task.
 */
package app.ipc;

import tasks.Task;
import concurrent.NamedThreadFactory;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public ClientConnection connection;
    public final ScheduledExecutorService executor;
    public final Context context;
    public int nextRequestId;

    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.connection = new ClientConnection(this);
        this.nextRequestId = 1;
        this.executor = executor;
        // Keeping the application context means the singleton does not hold on to an activity or
        // other short-lived context.
        this.context = context.getApplicationContext();
    }

    public static MessengerIpcClient getInstance(Context context) {
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                instance = new MessengerIpcClient(context,
                        Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1,
                        new NamedThreadFactory("MessengerIpcClient"))));
            }
            return instance;
        }
    }

    public final synchronized Task sendRequest(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        // A connection that rejects the request is replaced, and the enqueue on the new connection
        // ignores its return value.
        if (!this.connection.enqueue(request)) {
            ClientConnection newConnection = new ClientConnection(this);
            this.connection = newConnection;
            newConnection.enqueue(request);
        }
        return request.completion.task;
    }
}
