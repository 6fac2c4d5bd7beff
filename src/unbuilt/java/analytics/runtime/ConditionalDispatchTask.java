/*
 * Runnable that readies the manager, then either clears or sets a conditional property, depending
 * on whether the event's property value is null.
 */
package analytics.runtime;

import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzr;

public final class ConditionalDispatchTask implements Runnable {
    public final zzai event;
    public final zzr appInfo;
    public final ServiceHolder service;

    public ConditionalDispatchTask(ServiceHolder service, zzai event, zzr appInfo) {
        this.event = event;
        this.appInfo = appInfo;
        this.service = service;
    }

    @Override
    public final void run() {
        ServiceHolder service = this.service;
        AppMeasurementManager manager = service.manager;

        // This runs first, so whichever branch is taken works on a manager that has been readied.
        manager.ensureReady();
        zzai event = this.event;
        // A property without a value clears the conditional property instead of setting it
        Object value = event.c.n();
        // For example, an event whose property value is null reaches clearConditionalProperty, and
        // any other value reaches setConditionalProperty.
        if (value == null) {
            manager.clearConditionalProperty(event, this.appInfo);
        } else {
            manager.setConditionalProperty(event, this.appInfo);
        }
    }
}
