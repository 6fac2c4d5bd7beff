/*
 * Groups several small callbacks in one class: a warning logger for cache read errors, a factory
 * that rebuilds clip settings from a Bundle, a future resolver that always fails, and a
 * listener-event hook. Only invoke reads kind; the other callbacks act the same whatever kind
 * holds.
 */
package app.inappmessaging;

import android.os.Bundle;

import java.util.ArrayList;

public final class CacheConfigParser implements rxfunctions.ValueConsumer, futureadapter.FutureAdapter.Resolver, media.BundleSerializable.Factory, mediacommon.ListenerHub.Event, exoutil.ListenerHub.Event {
    public final int kind;

    public CacheConfigParser(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the element i places from the end: with size 5 and i 1 it returns index 4; i outside
     * 1 to size makes get throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList arrayList, int i) {
        return arrayList.get(arrayList.size() - i);
    }

    @Override
    public final void accept(Object obj) {
        // obj must be a Throwable; any other type fails the cast with ClassCastException.
        logging.Logging.warn("Cache read error: " + ((Throwable) obj).getMessage());
    }

    @Override
    public final media.BundleSerializable fromBundle(Bundle bundle) {
        media.MediaEntry.ClipSettings.Builder builder = new media.MediaEntry.ClipSettings.Builder();
        media.MediaEntry.ClipSettings defaults = media.MediaEntry.ClipSettings.DEFAULT;
        long defaultStart = defaults.startPositionMs;
        // Each key falls back to the matching field of ClipSettings.DEFAULT when absent, so a
        // bundle missing every key yields the default settings.
        long start = bundle.getLong(media.MediaEntry.ClipSettings.KEY_START_POSITION, defaultStart);
        assertions.Assertions.checkArgument(start >= 0L);
        builder.startPositionMs = start;
        long end = bundle.getLong(media.MediaEntry.ClipSettings.KEY_END_POSITION, defaults.endPositionMs);
        // Long.MIN_VALUE is accepted as a special end value next to non-negative positions; a
        // bundle holding end -5 fails this check.
        assertions.Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0L);
        builder.endPositionMs = end;
        builder.relativeToLiveWindow = bundle.getBoolean(media.MediaEntry.ClipSettings.KEY_RELATIVE_TO_LIVE, defaults.relativeToLiveWindow);
        builder.relativeToDefaultPosition = bundle.getBoolean(media.MediaEntry.ClipSettings.KEY_RELATIVE_TO_DEFAULT, defaults.relativeToDefaultPosition);
        builder.startsAtKeyFrame = bundle.getBoolean(media.MediaEntry.ClipSettings.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
        return new media.MediaEntry.ClipProperties(builder);
    }

    @Override
    public final Object attachCompleter(futureadapter.FutureAdapter.Completer completer) {
        // The completer fails immediately, so any future built through this resolver completes
        // exceptionally.
        completer.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    @Override
    public final void invoke(Object that) {
        // Kind 4 requires a StatsListener and every other kind a PlaybackEventsListener; neither
        // branch calls a listener method, so a wrong type surfaces only as a ClassCastException.
        switch (this.kind) {
            case 4:
                ((playerstats.StatsListener) that).getClass();
                return;
            default:
                playeranalytics.PlaybackEventsListener listener = (playeranalytics.PlaybackEventsListener) that;
                return;
        }
    }

    public CacheConfigParser(int kind, Object first, Object second) {
        this.kind = kind;
    }
}
