/*
 * Static helpers that set fields on a caller's PlaybackMetrics builder; neither helper calls build
 * or keeps state.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {
    /**
     * Returns whatever the setter returns, so callers can keep chaining calls.
     */
    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
           return builder.setPlayerVersion("2.18.3");
    }
    public static void applyStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
