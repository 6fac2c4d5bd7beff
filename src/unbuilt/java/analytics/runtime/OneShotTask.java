package analytics.runtime;

/**
 * Task whose {@link #isRepeating()} returns false.
 */
public final class OneShotTask extends BaseTask {
    @Override
    public final boolean isRepeating() {
        return false;
    }

    /**
     * Adds no state of its own; the core goes straight to BaseTask.
     */
    public OneShotTask(AnalyticsCore core) {
        super(core);
    }
}
