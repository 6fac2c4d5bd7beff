/*
 * Supplies three small callbacks: a warning log for a failed impression store read, an extractor
 * factory that returns a single new DefaultExtractor on each call, and a playback event that only
 * null-checks its listener.
 */
package app.inappmessaging;

import extractorformats.DefaultExtractor;
import extractors.ExtractorSource;
import extractors.StreamExtractor;
import logs.InAppLog;
import mediautil.Listeners;
import playbackevents.PlaybackListener;
import rxfunc.ValueConsumer;

public final class ImpressionStoreCallbacks implements ValueConsumer, ExtractorSource, Listeners.Event {
    @Override
    public void accept(Object obj) {
        InAppLog.warn("Impression store read fail: " + ((Throwable) obj).getMessage());
    }

    @Override
    public StreamExtractor[] createExtractors() {
        return new StreamExtractor[]{new DefaultExtractor()};
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
