/*
 * Callable that readies the manager, confirms its storage is initialized, and returns the
 * conditional properties stored for the given origin, event name and parameter.
 */
package analytics.runtime;

import java.util.concurrent.Callable;

public final class ConditionalPropertiesTask implements Callable {
    public final String origin;
    public final String eventName;
    public final String param;
    public final ServiceHolder service;

    public ConditionalPropertiesTask(ServiceHolder service, String origin, String eventName, String param) {
        this.origin = origin;
        this.eventName = eventName;
        this.param = param;
        this.service = service;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHolder service = this.service;
        service.manager.ensureReady();
        AppStorage storage = service.manager.storage;
        // The initialization check sits between readying and the query, so a lookup reaches
        // storage only after it passes.
        AppMeasurementManager.ensureInitialized(storage);
        String param = this.param;
        return storage.getConditionalProperties(origin, eventName, param);
    }
}
