/*
 * Hands every task completion, whatever its outcome, to a CompleteListener by posting a kind 0
 * AppTaskRunnable onto the given executor, which then calls the listener under this object's lock.
 */
package ad;

import java.util.concurrent.Executor;

public final class ExecutorTaskListener implements TaskListener {
    public final CompleteListener listener;
    public final Executor executor;
    public final Object lock = new Object();

    public ExecutorTaskListener(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (this.lock) {
        }
        this.executor.execute(new AppTaskRunnable(this, task));
    }
}
