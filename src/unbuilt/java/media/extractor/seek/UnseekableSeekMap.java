/*
 * Implements SeekIndex with fixed zero results for bitrate and data end position. The seekability,
 * duration, target and time queries never return a value; each one throws instead.
 */
package media.extractor.seek;

import seeking.SeekTable;

public final class UnseekableSeekMap implements SeekIndex {
    @Override
    public boolean isSeekable() {
        throw null;
    }

    @Override
    public long getDurationUs() {
        throw null;
    }

    @Override
    public SeekTable.Targets getTargets(final long timeUs) {
        throw null;
    }

    @Override
    public int getBitrate() {
        return 0;
    }

    @Override
    public long getDataEndPosition() {
        return 0L;
    }

    @Override
    public long getTimeUs(final long position) {
        throw null;
    }
}
