/*
 * Adapts one target object to several callback shapes. invoke reports a loading flag to a player
 * listener for kind 1, apply returns the target as a campaign message whatever the input, and
 * attachCompleter links a DeferredResult to a future completer.
 */
package app.inappmessaging;

import android.view.Surface;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

public final class ResultAdapter implements rxfunctions.MapFunction, mediacommon.ListenerHub.Event, exoutil.ListenerHub.Event, futureadapter.FutureAdapter.Resolver {
    public final int kind;
    public final Object target;

    public ResultAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object that) {
        switch (this.kind) {
            case 1:
                ((player.PlayerEvents.Listener) that).onLoadingFlagChanged(((playbackstate.PlaybackSnapshot) this.target).loadingFlag);
                return;
            default:
                playeranalytics.PlaybackEventsListener listener = (playeranalytics.PlaybackEventsListener) that;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The input is ignored, so every upstream item maps to the same stored campaign message.
        return (CampaignProto$ThickContent) this.target;
    }

    @Override
    public final Object attachCompleter(futureadapter.FutureAdapter.Completer completer) {
        final coroutines.DeferredResult deferred = (coroutines.DeferredResult) this.target;
        // The bridge is registered as the deferred result's completion handler, so the completer
        // is settled when the deferred finishes.
        deferred.onCompletion(new futures.CompletionBridge(completer, deferred));
        return "Deferred.asListenableFuture";
    }

    /**
     * Only the surface is kept and kind is fixed at 2, so invoke takes its default branch for
     * instances built here.
     */
    public ResultAdapter(playeranalytics.PlaybackEventsListener.EventTime eventTime, Surface surface, long timeMs) {
        this.kind = 2;
        this.target = surface;
    }
}
