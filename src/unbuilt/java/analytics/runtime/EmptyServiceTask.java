/*
 * Service task whose dispatch step does nothing and only hands its manager to the base class.
 */
package analytics.runtime;

public final class EmptyServiceTask extends BaseServiceTask {
    @Override
    public final void onDispatch() {
    }

    public EmptyServiceTask(AppMeasurementManager manager) {
        super(manager);
    }
}
