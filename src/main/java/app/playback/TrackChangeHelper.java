/*
 * Sets the audio sample rate on a caller's TrackChangeEvent builder and leaves building to the
 * caller.
 */
package app.playback;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper {

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }
}
