/*
 * Reads source as a different type depending on the callback: stream metadata for converting times
 * to sample indices, a Maybe emitter for failures, a playback snapshot for suppression changes,
 * and a playback session for the iteration-finished hook.
 */
package app.inappmessaging;

public final class SampleTimeMapper implements tasks.FailureListener, mediacommon.ListenerHub.Event, exoutil.ListenerHub.IterationFinishedEvent, extractor.BinarySearchSeeker.TargetTimeConverter {
    public final Object source;

    public SampleTimeMapper(Object source) {
        this.source = source;
    }

    @Override
    public final void onFinished(Object that, exoutil.FlagSet flags) {
        media.PlayerController controller = (media.PlayerController) that;
        ((media.PlaybackSession) this.source).getClass();
    }

    @Override
    public final long toTargetTime(long timeUs) {
        extractor.StreamMetadata metadata = (extractor.StreamMetadata) this.source;
        // Converts microseconds to a sample index and clamps it to the stream: at 44,100 Hz,
        // 500,000 us gives 22,050, a negative time gives 0, and a time past the end gives
        // totalSamples - 1.
        long sampleIndex = timeUs * metadata.sampleRate / 1000000L;
        long lastIndex = metadata.totalSamples - 1L;
        int sdk = exoutil.Platform.sdkInt;
        return Math.max(0L, Math.min(sampleIndex, lastIndex));
    }

    @Override
    public final void onFailure(Exception acquisitionError) {
        rxmaybe.CreatedMaybe.Emitter emitter = (rxmaybe.CreatedMaybe.Emitter) this.source;
        // The emitter receives the error first and is completed only after it.
        emitter.fail(acquisitionError);
        emitter.complete();
    }

    @Override
    public final void invoke(Object playback) {
        ((player.PlayerEvents.Listener) playback).onSuppressionChanged(((playbackstate.PlaybackSnapshot) this.source).suppressionReason);
    }
}
