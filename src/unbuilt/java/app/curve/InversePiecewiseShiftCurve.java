/*
 * Inverts a piecewise curve like InversePiecewiseCurve does, but each segment first subtracts its
 * own constant: powerOffset before the root and linearOffset before dividing by slope.
 */
package app.curve;

import app.debugmenu.DebugResultCallback;
import app.listeners.ListenerSet;
import app.player.Player;
import app.tasks.SuccessListener;

public final class InversePiecewiseShiftCurve implements TransferFunction, SuccessListener, ListenerSet.Event {
    public final Object state;

    public InversePiecewiseShiftCurve(Object state) {
        this.state = state;
    }

    @Override
    public double evaluate(double x) {
        CurveParameters params = (CurveParameters)state;
        // Example: threshold 0.1, slope 4 and linearOffset 0.05 send x = 0.3 to the linear branch,
        // giving (0.3 - 0.05) / 4 = 0.0625.
        if (x >= params.threshold * params.slope) {
            return (Math.pow(x - params.powerOffset, 1.0 / params.exponent) - params.offset) / params.scale;
        } else {
            return (x - params.linearOffset) / params.slope;
        }
    }
    @Override
    public void onSuccess(Object obj) { ((DebugResultCallback)state).invoke(obj); }
    @Override public void invoke(Object obj) { ((Player.Listener)obj).onDataChanged(((androidx.media3.common.b)state)); }
}
