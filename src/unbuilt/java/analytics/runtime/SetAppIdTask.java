/*
 * Records, on the worker thread, which id the manager tracks and the metadata that goes with it.
 * Without a name, it sets the id and clears the metadata, but leaves both untouched when a
 * different id is already stored. With a name, it builds an EventMetadata from origin, timestamp
 * and name and replaces both fields whatever id was there.
 */
package analytics.runtime;

/**
 * Task that stores the current id and its event metadata on the manager.
 * Without a name, the metadata is cleared unless a different id is already set.
 */
public final class SetAppIdTask implements Runnable {
    public final String name;
    public final String id;
    public final String origin;
    public final long timestamp;
    public final ServiceHolder host;

    public SetAppIdTask(ServiceHolder host, String name, String id, String origin, long timestamp) {
        this.name = name;
        this.id = id;
        this.origin = origin;
        this.timestamp = timestamp;
        this.host = host;
    }

    @Override
    public final void run() {
        String id = this.id;
        ServiceHolder host = this.host;
        String name = this.name;
        if (name == null) {
            AppMeasurementManager manager = host.manager;
            manager.worker().checkOnWorkerThread();
            String current = manager.currentId;
            // For example, with current "a" and id "b" nothing changes; with current null or "b",
            // the id is set to "b" and the metadata becomes null.
            if (current != null && !current.equals(id)) {
                return;
            }

            manager.currentId = id;
            manager.currentMetadata = null;
        } else {
            EventMetadata metadata = new EventMetadata(origin, timestamp, name);
            AppMeasurementManager manager = host.manager;
            manager.worker().checkOnWorkerThread();
            String current = manager.currentId;
            if (current != null) {
                current.equals(id);
            }

            manager.currentId = id;
            manager.currentMetadata = metadata;
        }
    }
}
