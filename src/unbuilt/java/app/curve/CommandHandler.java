/*
 * Multi-purpose callback whose integer type decides how invoke treats its argument. It also acts
 * as a task continuation that always yields -1, and as a transfer function that applies
 * ColorCurves.transfer with the shared PARAMETERS.
 */
package app.curve;

import app.analytics.AnalyticsListener;
import app.listeners.ListenerSet;
import app.navigation.ActionOnlyNavDirections;
import app.navigation.NavController;
import app.player.Player;
import app.player.PlayerData;
import app.tasks.Continuation;
import app.tasks.Task;

public final class CommandHandler implements TransferFunction, Continuation, ListenerSet.Event {
    public final int type;

    public CommandHandler(int type) {
        this.type = type;
    }

    public static void navigateToAction(int actionId, NavController controller) {
        controller.navigate(new ActionOnlyNavDirections(actionId));
    }

    @Override
    public void invoke(Object obj) {
        // Type 3 casts the argument to Player.Listener; every other type, including the 4 set by
        // the event constructor, casts it to AnalyticsListener, so a mismatched argument throws
        // ClassCastException.
        switch (type) {
            case 3:
                ((Player.Listener)obj).getClass();
                break;
            default:
                ((AnalyticsListener)obj).getClass();
                break;
        }
    }

    @Override public Object then(Task obj) { return -1; }
    @Override public double evaluate(double x) {
        return ColorCurves.transfer(ColorCurves.PARAMETERS, x);
    }

    /**
     * Both arguments are ignored; type is always 4.
     */
    public CommandHandler(AnalyticsListener.EventTime eventTime, PlayerData data) {
        type = 4;
    }
}
