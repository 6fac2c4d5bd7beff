/*
 * Forwards task cancellation to a CanceledListener on a chosen executor and ignores completions
 * that are not cancellations.
 */
package ad;

import java.util.concurrent.Executor;

public final class ConditionalNotifier implements TaskListener {
    public final CanceledListener listener;
    public final Object lock = new Object();
    public final Executor executor;

    public ConditionalNotifier(Executor executor, CanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                // The listener is checked under the lock here and again by the posted
                // AdTaskRunnable, so nothing is posted when it is null.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new AdTaskRunnable(this, 0));
        }
    }
}
