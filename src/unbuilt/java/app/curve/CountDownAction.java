/*
 * Adapter around one stored target object that it casts to whatever each interface method needs.
 * An instance therefore only works through the interface that matches what was passed to the
 * constructor.
 */
package app.curve;

import app.callbacks.SuccessHandler;
import app.observers.ObserverList;
import app.ranges.Ranges;
import app.tasks.Continuation;
import app.tasks.SuccessListener;
import app.tasks.Task;
import app.viewmodel.NavViewModel;
import app.viewmodel.ViewState;

import androidx.credentials.playservices.HiddenActivity;

import java.util.concurrent.CountDownLatch;

public final class CountDownAction implements TransferFunction, ObserverList.Event, Continuation, SuccessListener {
    public final Object target;

    public CountDownAction(Object target) {
        this.target = target;
    }

    /**
     * Counts the latch down once, whatever the task's result, and yields null.
     */
    @Override
    public Object then(Task obj) {
        ((CountDownLatch)target).countDown();
        return null;
    }
    @Override
    public void onSuccess(Object obj) {
        int i = HiddenActivity.c;
        ((SuccessHandler)target).invoke(obj);
    }
    @Override public void invoke(Object obj) { ((NavViewModel)obj).setValue(((ViewState)target).value); }
    /**
     * Clamps the wrapped curve's output into [min, max]; for example, min 0, max 1 and an inner
     * result of 1.2 give 1.0.
     */
    @Override public double evaluate(double x) { BoundedCurve curve = (BoundedCurve)target; return Ranges.coerceIn(curve.function.evaluate(x), curve.min, curve.max); }
}
