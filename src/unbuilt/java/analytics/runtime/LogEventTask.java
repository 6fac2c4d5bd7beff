/*
 * Runnable that builds an event from a name and parameter bundle, stamps it with the current
 * wall-clock time, and passes it to the manager for processing under the stored origin.
 */
package analytics.runtime;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbh;

import clock.ClockImpl;
import common.Checks;
import holder.ObjectHolder;

public final class LogEventTask implements Runnable {
    public final String origin;
    public final String eventName;
    public final Bundle params;
    public final ObjectHolder target;

    public LogEventTask(ObjectHolder target, String eventName, String origin, Bundle params) {
        this.origin = origin;
        this.eventName = eventName;
        this.params = params;
        this.target = target;
    }

    @Override
    public final void run() {
        // The holder's value must already be an AppMeasurementManager, or this cast throws
        // ClassCastException.
        AppMeasurementManager manager = (AppMeasurementManager) this.target.value;
        EventBuilder builder = manager.getEventBuilder();
        ClockImpl clock = (ClockImpl) manager.getClock();
        clock.getClass();
        // The timestamp comes straight from System.currentTimeMillis, not from a method on the
        // clock object.
        long currentTimeMillis = System.currentTimeMillis();
        String eventName = this.eventName;
        Bundle params = this.params;
        // Every event built here gets the fixed "auto" argument and false as its last argument.
        zzbh event = builder.buildEvent(eventName, params, "auto", currentTimeMillis, false);
        Checks.checkNotNull(event);
        manager.processEvent(event, this.origin);
    }
}
