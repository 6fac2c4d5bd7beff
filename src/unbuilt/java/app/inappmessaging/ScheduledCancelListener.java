/*
 * Wraps one target that each callback casts to the type it needs: track selection parameters for
 * building candidate tracks, a CampaignCacheClient whose cached response is cleared, a
 * ScheduledFuture cancelled on task completion without interrupting, or a component the factory
 * returns as-is.
 */
package app.inappmessaging;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledCancelListener implements rxfunctions.ValueConsumer, componentapi.ComponentFactory, tasks.CompletionListener, trackselection.TrackSelectorCore.TrackInfo.Factory {
    public final Object target;

    public ScheduledCancelListener(Object target) {
        this.target = target;
    }

    @Override
    public final com.google.common.collect.L_2 createTracks(int mediaPeriodIndex, player.TrackGroupInfo group, int[] formatSupports) {
        com.google.common.collect.u_2.b empty = com.google.common.collect.u_2.b;
        com.google.common.collect.u_2.a_2 builder = new com.google.common.collect.u_2.a_2<>();
        player.TrackGroupInfo current;
        // Adds one candidate per track in the group, using formatSupports[i] as its support value.
        // formatSupports needs at least group.length entries.
        for (int i = 0; i < group.length; i++, group = current) {
            int support = formatSupports[i];
            trackselection.TrackSelectorCore.Parameters parameters = (trackselection.TrackSelectorCore.Parameters) this.target;
            current = group;
            // Candidates share mediaPeriodIndex, group and parameters and differ only in index i
            // and its support value.
            builder.c(new trackselection.TrackSelectorCore.CandidateTrack(mediaPeriodIndex, current, i, parameters, support));
        }
        return builder.g();
    }

    /**
     * Clearing cachedResponse undoes DeviceStateListener kind 0, which stores the response in the
     * same field.
     */
    @Override
    public final void accept(Object obj) {
        ((CampaignCacheClient) this.target).cachedResponse = null;
    }

    @Override
    public final void onComplete(tasks.PendingTask task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public final Object create(componentapi.ComponentContainer componentContainer) {
        return this.target;
    }
}
