package media.extractor.seek;

import handlers.EventCallback;
import metadata.FrameDecoder;
import util.ListenerList;

/**
 * Selects COMM and MLLT frames for decoding, and also serves as a no-op listener event.
 */
public final class TagFilter implements FrameDecoder.FramePredicate, ListenerList.Event, EventCallback {
    // Accepts the four-character codes COMM and MLLT; when version is 2 the last character is not checked.
    @Override
    public boolean matches(int version, int id0,
                           int id1, int id2, int id3) {
        return (id0 == 0x43 && id1 == 0x4f
                && id2 == 0x4d
                && (id3 == 0x4d || version == 2))
                || (id0 == 0x4d && id1 == 0x4c
                && id2 == 0x4c
                && (id3 == 0x54 || version == 2));
    }

    @Override
    public void invoke(Object listener) {
        ((app.playback.PlayerListener) listener).getClass();
    }
}
