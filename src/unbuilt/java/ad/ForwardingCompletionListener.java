/*
 * Completes completionSource from task outcomes: on completion it posts the finished task together
 * with this listener to the executor inside a YR runnable, and its success, failure and cancel
 * callbacks copy the matching outcome into completionSource. Registered on another task, it
 * forwards that task's result, exception or cancellation unchanged.
 */
package ad;

import com.google.android.gms.internal.ads.YR;

import java.util.concurrent.Executor;

public final class ForwardingCompletionListener<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CanceledListener, TaskListener {
    public final Continuation continuation;
    public final CompletableTask completionSource;
    public final Executor executor;

    public ForwardingCompletionListener(Executor executor, Continuation continuation, CompletableTask completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(Task task) {
        this.executor.execute(new YR(this, task));
    }

    @Override
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception e) {
        this.completionSource.setException(e);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.completionSource.setResult(result);
    }
}
