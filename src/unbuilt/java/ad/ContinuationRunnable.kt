/*
 * Runs one of two completion hand-offs, chosen by the constructor used. It either feeds a finished
 * TaskHandle's result into a listener's continuation and chains the listener onto the task that
 * continuation returns, or it resumes a ResumableTask with the outcome of an ObservableFuture. The
 * kind field records which constructor ran, and run() casts target and source back to the types
 * that constructor stored.
 */
package ad

import coroutines.ResumableTask
import futures.FutureUtils
import promise.ObservableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

class ContinuationRunnable : Runnable {

    /**
     * 0 means the listener-and-task pair and 1 the future-and-coroutine pair; any other value also
     * takes the coroutine branch.
     */
    val kind: Int
    val target: Any
    val source: Any

    constructor(target: ContinuationListener, source: TaskHandle) {
        kind = 0
        this.target = target
        this.source = source
    }

    constructor(source: ObservableFuture<*>, target: ResumableTask<*>) {
        kind = 1
        this.source = source
        this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> {
                val listener = target as ContinuationListener
                val next: TaskHandle?
                try {
                    next = listener.continuation.then((source as TaskHandle).getResult())
                } catch (e: TaskExecutionException) {
                    // The cause is unwrapped when it is an Exception, so the listener sees the
                    // original failure rather than the wrapper.
                    if (e.cause is Exception) listener.onFailure(e.cause as Exception)
                    else listener.onFailure(e)
                    return
                } catch (e: CancellationException) {
                    listener.onCanceled()
                    return
                } catch (e: Exception) {
                    listener.onFailure(e)
                    return
                }
                if (next == null) {
                    listener.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    // One listener is registered for success, failure and cancellation, so however
                    // the next task ends, its outcome reaches the same listener.
                    val executor = TaskExecutorHolder.immediate
                    next.addOnSuccessListener(executor, listener)
                    next.addOnFailureListener(executor, listener)
                    next.addOnCanceledListener(executor, listener)
                }
            }
            else -> {
                val future = source as ObservableFuture<*>
                @Suppress("UNCHECKED_CAST")
                val continuation = target as ResumableTask<Any?>
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(FutureUtils.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        continuation.resumeWith(Result.failure(e.cause!!))
                    }
                }
            }
        }
    }
}
