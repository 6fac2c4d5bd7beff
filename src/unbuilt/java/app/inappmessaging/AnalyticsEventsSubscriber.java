/*
 * Turns analytics events delivered through an AnalyticsBridge into a shared, hot stream of
 * strings. The constructor wraps AnalyticsListener in a buffering created flow, publishes it, and
 * connects it at once, so the listener is subscribed to the bridge when the object is built, not
 * when the first consumer subscribes. On subscription, AnalyticsListener wraps the emitter in an
 * AnalyticsEventForwarder and registers it with the bridge under "fiam", keeping the returned
 * handle in subscription.
 */
package app.inappmessaging;

import io.reactivex.BackpressureStrategy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsEventsSubscriber {
    public analyticsconnector.AnalyticsBridge.Registration subscription;
    public final analyticsconnector.AnalyticsBridge analytics;
    public final rxflowable.PublishedFlow eventStream;

    public AnalyticsEventsSubscriber(analyticsconnector.AnalyticsBridge analytics) {
        this.analytics = analytics;
        AnalyticsListener source = new AnalyticsListener();
        // BUFFER queues events without bound when downstream is slow, so no analytics event is
        // dropped for lack of demand.
        BackpressureStrategy backpressureStrategy = BackpressureStrategy.BUFFER;
        int bufferSize = rxcore.FlowBase.bufferSize;
        checks.Checks.requireNonNull(backpressureStrategy, "mode is null");
        this.eventStream = new rxflowable.CreatedFlow<>(source, backpressureStrategy).publish();
        rxflowable.PublishedFlow.Connection connection;
        // Reuse the live connection, or install a fresh one if none is active
        outer:
        while (true) {
            AtomicReference current = eventStream.current;
            connection = (rxflowable.PublishedFlow.Connection) current.get();
            if (connection != null && !connection.isDisposed()) {
                break;
            }
            // A new connection is built only when the slot is empty or holds a disposed one; the
            // inner loop retries the swap while the slot still holds that stale value, and
            // restarts the outer loop if another thread has changed it.
            rxflowable.PublishedFlow.Connection fresh = new rxflowable.PublishedFlow.Connection<>(current, eventStream.bufferSize);
            do {
                if (current.compareAndSet(connection, fresh)) {
                    connection = fresh;
                    break outer;
                }
            } while (current.get() == connection);
        }
        AtomicBoolean shouldConnect = connection.shouldConnect;
        // The plain get avoids a write when already connected, and the compareAndSet lets only one
        // caller subscribe the upstream to this connection.
        if (!shouldConnect.get() && shouldConnect.compareAndSet(false, true)) {
            eventStream.source.subscribe(connection);
        }
    }

    public final class AnalyticsListener implements rxcore.FlowSource<String> {
        @Override
        public final void subscribe(rxflowable.CreatedFlow.Emitter emitter) {
            logging.Logging.debug("Subscribing to analytics events.");
            AnalyticsEventsSubscriber owner = AnalyticsEventsSubscriber.this;
            analyticsconnector.AnalyticsBridge bridge = owner.analytics;
            AnalyticsEventForwarder forwarder = new AnalyticsEventForwarder();
            forwarder.emitter = emitter;
            // The handle is stored on the outer instance, so each new upstream subscription
            // replaces the previous registration handle.
            owner.subscription = bridge.register("fiam", forwarder);
        }
    }
}
