/*
 * Seek index built from two parallel tables of byte positions and millisecond times. Positions map
 * to times, and times map to positions, by linear interpolation between neighboring entries. Both
 * directions share the static interpolate helper with the tables swapped. Seeking is always
 * reported as possible, and each seek returns the same target twice.
 */
package media.extractor.seek;

import android.util.Pair;

import seeking.SeekTable;
import seeking.SeekTarget;
import util.MediaUtils;

public final class InterpolatingSeekMap implements SeekIndex {

    public final long durationUs;
    public final long[] timesMs;
    public final long[] positions;

    public InterpolatingSeekMap(final long durationUs, final long[] positions, final long[] timesMs) {
        this.positions = positions;
        this.timesMs = timesMs;
        // When durationUs equals this sentinel, the duration is taken from the last time entry, so
        // timesMs must not be empty in that case.
        this.durationUs = durationUs == -9223372036854775807L ? MediaUtils.msToUs(timesMs[timesMs.length - 1]) : durationUs;
    }

    // Linearly interpolates between the two entries of the sorted "from" table around "value" and maps into "to".
    public static Pair<Long, Long> interpolate(final long value, final long[] from, final long[] to) {
        final int index = MediaUtils.binarySearchFloor(from, value, true);
        final long fromStart = from[index];
        final long toStart = to[index];
        final int next = index + 1;
        // At or past the last entry there is no next point, so the table entry itself is returned;
        // its first value is the table key, not the requested value.
        if (next == from.length) {
            return Pair.create(fromStart, toStart);
        }
        final long fromEnd = from[next];
        final long toEnd = to[next];
        long offset;
        // Equal neighboring keys would divide by zero, so the start of the target range is used
        // instead.
        if (fromEnd == fromStart) {
            offset = 0L;
        } else {
            // With from {0,1000,2000}, to {0,500,1500} and value 1500, index is 1, the offset is
            // 500/1000*1000 = 500, and the result is (1500, 1000).
            offset = (long) ((value - (double) fromStart) / (fromEnd - fromStart) * (toEnd - toStart));
        }
        return Pair.create(value, offset + toStart);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getTimeUs(final long position) {
        return MediaUtils.msToUs((long) interpolate(position, this.positions, this.timesMs).second);
    }

    @Override
    public SeekTable.Targets getTargets(final long timeUs) {
        // The requested time is clamped to [0, durationUs] before conversion to milliseconds, so
        // negative or too-large times seek to the ends.
        final long timeMs = MediaUtils.usToMs(MediaUtils.constrain(timeUs, 0L, this.durationUs));
        final Pair<Long, Long> pair = interpolate(timeMs, this.timesMs, this.positions);
        // pair.first is used as the seek time, so past the last table entry the time snaps to that
        // entry rather than the requested time.
        final SeekTarget target = new SeekTarget(MediaUtils.msToUs((long) pair.first), (long) pair.second);
        return new SeekTable.Targets(target, target);
    }

    @Override
    public int getBitrate() {
        return -2147483647;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }
}
