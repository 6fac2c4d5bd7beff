/*
 * Inverts the linear-then-power curve computed by PiecewisePowerCurve, using the CurveParameters
 * held in state. The same state is cast to a sync callback or to playback info for the other
 * interfaces.
 */
package app.curve;

import app.listeners.ListenerSet;
import app.playback.PlaybackInfo;
import app.player.Player;
import app.sync2.SyncCallback;
import app.tasks.SuccessListener;

public final class InversePiecewiseCurve implements TransferFunction, SuccessListener, ListenerSet.Event {
    public final Object state;

    public InversePiecewiseCurve(Object state) {
        this.state = state;
    }

    @Override
    public double evaluate(double x) {
        CurveParameters params = (CurveParameters)state;
        // The forward break point maps to threshold*slope, so the test runs in output space; for
        // example, threshold 0.1 and slope 4 switch branches at 0.4.
        if (x >= params.threshold * params.slope) {
            return (Math.pow(x, 1.0 / params.exponent) - params.offset) / params.scale;
        } else {
            return x / params.slope;
        }
    }
    @Override
    public void onSuccess(Object obj) { ((SyncCallback)state).invoke(obj); }
    @Override public void invoke(Object obj) { ((Player.Listener)obj).onStateChanged(((PlaybackInfo)state).parameters.value); }
}
