/*
 * Dispatches one stored target to listener events or task success by kind. For kind 2, invoke
 * reports the player's active state, and for other kinds it forwards video dimensions to a
 * playback events listener; onSuccess with kind 0 completes a Maybe emitter, and any other kind
 * passes the value to a ResultCallback.
 */
package app.inappmessaging;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ResultHandler implements tasks.SuccessListener, mediacommon.ListenerHub.Event, exoutil.ListenerHub.Event {
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object that) {
        switch (this.kind) {
            case 2:
                ((player.PlayerEvents.Listener) that).onActiveChanged(((playbackstate.PlaybackSnapshot) this.target).isActive());
                return;
            default:
                playeranalytics.PlaybackEventsListener listener = (playeranalytics.PlaybackEventsListener) that;
                videoformat.VideoDimensions dimensions = (videoformat.VideoDimensions) this.target;
                listener.onVideoSizeChanged(dimensions);
                int width = dimensions.width;
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.kind) {
            case 0:
                rxmaybe.CreatedMaybe.Emitter emitter = (rxmaybe.CreatedMaybe.Emitter) this.target;
                Object current = emitter.get();
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                // The disposable slot doubles as a done flag: swapping in DISPOSED lets only the
                // first onSuccess deliver, and a later call sees DISPOSED and skips delivery.
                if (current != disposableHelper) {
                    rxdisposables.DisposableResource previous = (rxdisposables.DisposableResource) emitter.getAndSet(disposableHelper);
                    if (previous != disposableHelper) {
                        rxcore.ValueObserver downstream = emitter.downstream;
                        try {
                            if (value == null) {
                                // A null result becomes an error, as RxJava 2 signals cannot carry
                                // null.
                                downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                            } else {
                                downstream.onSuccess(value);
                            }
                            // The previous resource is disposed after delivery on both the normal
                            // and the throwing path, and the throwable is then rethrown.
                            if (previous != null) {
                                previous.dispose();
                            }
                        } catch (Throwable th) {
                            if (previous != null) {
                                previous.dispose();
                            }
                            throw th;
                        }
                    }
                }
                // Runs after every onSuccess of kind 0, including repeat calls that delivered
                // nothing.
                emitter.complete();
                return;
            default:
                ((callbacks.ResultCallback) this.target).invoke(value);
                return;
        }
    }

    /**
     * kind is fixed at 3, so invoke takes the default branch and sends the dimensions to
     * onVideoSizeChanged.
     */
    public ResultHandler(playeranalytics.PlaybackEventsListener.EventTime eventTime, videoformat.VideoDimensions result) {
        this.kind = 3;
        this.target = result;
    }
}
