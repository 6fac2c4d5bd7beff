/*
 * Tracks playback sessions per timeline window and per ad, keyed by generated IDs, and reports
 * each session when it becomes the current one. Events enter through updateSession, which picks or
 * creates the session for the event's window and period, then runs the synchronized
 * updateSessionLocked to mark sessions started and report the current one; for ads it also looks
 * up or creates one more entry for the same period uid and window sequence. getOrCreateSession is
 * the only place entries are added to the map. An analytics listener must be set before any update
 * with a non-empty timeline, because updateSessionLocked dereferences it.
 */
package media.session;

import app.playback.PlaybackMetricsHelper;
import app.playback.PlaybackMetricsSetup;

import java.util.HashMap;
import java.util.Random;

import mediautil.MediaUtil;

import metrics.MetricsFactory;

import source.PeriodKey;
import source.PeriodSource;

import timeline.MediaTimeline;

public final class SessionManager {
    public static final IdGenerator DEFAULT_ID_GENERATOR = new IdGenerator();
    public static final Random RANDOM = new Random();
    public AnalyticsListener analyticsListener;
    /**
     * Key into sessions for the current session, or null when there is none.
     */
    public String sessionId;
    public final IdGenerator idGenerator;
    public final MediaTimeline.WindowInfo window;
    public final MediaTimeline.PeriodInfo period;
    /**
     * Keyed by each entry's own session ID, so the entry for sessionId can be looked up directly.
     */
    public final HashMap<String, SessionEntry> sessions;
    public MediaTimeline timeline;

    /**
     * For one session, windowSequenceNumber holds the window sequence number, or -1 while it is
     * unknown. mediaPeriodId is kept only for ad periods, so a content entry always has it null.
     */
    public final class SessionEntry {
        /**
         * Set once, when the first event for this session is processed.
         */
        public boolean started;
        /**
         * Set once, when the session is reported as current, so it is never reported twice.
         */
        public boolean reported;
        public final String sessionId;
        public int windowIndex;
        public long windowSequenceNumber;
        public PeriodSource.PeriodId mediaPeriodId;

        public SessionEntry(String sessionId, int windowIndex, PeriodSource.PeriodId periodId) {
            this.sessionId = sessionId;
            this.windowIndex = windowIndex;
            this.windowSequenceNumber = periodId == null ? -1L : periodId.windowSequenceNumber;
            if (periodId != null && periodId.isAd()) {
                this.mediaPeriodId = periodId;
            }
        }

        /**
         * Compares the event's window and period order with this entry; an event with no period in
         * a different window, or with a window sequence number above the entry's, yields true.
         */
        public final boolean isCompatible(PlaybackAnalytics.EventTime event) {
            PeriodKey eventPeriod = event.mediaPeriodId;
            if (eventPeriod == null) {
                if (this.windowIndex == event.windowIndex) {
                    return false;
                }
            } else {
                long sequenceNumber = this.windowSequenceNumber;
                // An entry whose window sequence is still unknown is never compatible with an
                // event that has a period.
                if (sequenceNumber == -1) {
                    return false;
                }
                if (eventPeriod.windowSequenceNumber <= sequenceNumber) {
                    PeriodSource.PeriodId entryPeriod = this.mediaPeriodId;
                    // For a content entry, any event at the same or an earlier sequence number
                    // gives false.
                    if (entryPeriod == null) {
                        return false;
                    }
                    MediaTimeline eventTimeline = event.timeline;
                    int eventPeriodIndex = eventTimeline.getIndexOfPeriod(eventPeriod.periodUid);
                    int entryPeriodIndex = eventTimeline.getIndexOfPeriod(entryPeriod.periodUid);
                    // Example: with the entry's ad period at sequence 4, an event at sequence 3
                    // gives false, and so does an event whose period comes before the entry's in
                    // the event timeline.
                    if (eventPeriod.windowSequenceNumber < entryPeriod.windowSequenceNumber || eventPeriodIndex < entryPeriodIndex) {
                        return false;
                    }
                    // In the same period, the order falls to the ad group and then the ad index.
                    if (eventPeriodIndex <= entryPeriodIndex) {
                        boolean isAd = eventPeriod.isAd();
                        int entryAdGroupIndex = entryPeriod.adGroupIndex;
                        if (isAd) {
                            int eventAdGroupIndex = eventPeriod.adGroupIndex;
                            // Example: with the entry in group 1 at ad 0, event group 1 ad 0 gives
                            // false, group 1 ad 1 gives true, group 0 gives false and group 2
                            // gives true.
                            if (eventAdGroupIndex <= entryAdGroupIndex) {
                                if (eventAdGroupIndex != entryAdGroupIndex) {
                                    return false;
                                }
                                int entryAdIndex = entryPeriod.adIndexInAdGroup;
                                if (eventPeriod.adIndexInAdGroup <= entryAdIndex) {
                                    return false;
                                }
                            }
                        } else {
                            // A content event gives false when its next ad group index is set and
                            // not past the entry's group; with the entry in group 2, next group 1
                            // gives false and next group 3 gives true.
                            int nextAdGroupIndex = eventPeriod.nextAdGroupIndex;
                            if (nextAdGroupIndex != -1 && nextAdGroupIndex <= entryAdGroupIndex) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }
    }

    public SessionManager() {
        this.idGenerator = DEFAULT_ID_GENERATOR;
        this.window = new MediaTimeline.WindowInfo();
        this.period = new MediaTimeline.PeriodInfo();
        this.sessions = new HashMap<>();
        this.timeline = MediaTimeline.EMPTY;
    }

    /**
     * Finds the existing session that matches the window index and period, preferring the lowest
     * window sequence number, or else creates and stores a new one. Example: two matching entries
     * at sequence numbers 3 and 5 return the one at 3, and a matching entry at -1 wins over any
     * numbered match.
     */
    public final SessionEntry getOrCreateSession(int windowIndex, PeriodSource.PeriodId periodId) {
        HashMap<String, SessionEntry> map = this.sessions;
        SessionEntry bestMatch = null;
        long lowestSequenceNumber = Long.MAX_VALUE;
        for (SessionEntry entry : map.values()) {
            // Side effect: an entry in the same window whose sequence number is unknown adopts the
            // period's number here, before matching, so it can match in the checks below.
            if (entry.windowSequenceNumber == -1 && windowIndex == entry.windowIndex && periodId != null) {
                entry.windowSequenceNumber = periodId.windowSequenceNumber;
            }
            PeriodKey entryPeriod = entry.mediaPeriodId;
            // Without a period, only the window index has to match.
            if (periodId == null) {
                if (windowIndex != entry.windowIndex) {
                    continue;
                }
            } else {
                long sequenceNumber = periodId.windowSequenceNumber;
                if (entryPeriod == null) {
                    // A content entry matches only a content period with the same sequence number;
                    // an ad entry needs the sequence number, ad group and ad index all to be
                    // equal.
                    if (periodId.isAd() || sequenceNumber != entry.windowSequenceNumber) {
                        continue;
                    }
                } else if (sequenceNumber != entryPeriod.windowSequenceNumber || periodId.adGroupIndex != entryPeriod.adGroupIndex || periodId.adIndexInAdGroup != entryPeriod.adIndexInAdGroup) {
                    continue;
                }
            }
            long entrySequenceNumber = entry.windowSequenceNumber;
            if (entrySequenceNumber == -1 || entrySequenceNumber < lowestSequenceNumber) {
                bestMatch = entry;
                lowestSequenceNumber = entrySequenceNumber;
            } else if (entrySequenceNumber == lowestSequenceNumber) {
                int sdkInt = MediaUtil.SDK_INT;
                if (bestMatch.mediaPeriodId != null && entryPeriod != null) {
                    bestMatch = entry;
                }
            }
        }
        if (bestMatch == null) {
            // New IDs come from the generator, and the entry is stored under its own ID so later
            // lookups by sessionId find it.
            String newSessionId = (String) this.idGenerator.get();
            bestMatch = new SessionEntry(newSessionId, windowIndex, periodId);
            map.put(newSessionId, bestMatch);
        }
        return bestMatch;
    }

    /**
     * Handles each playback event: makes the event's session current, runs the locked update, and
     * for an ad event also looks up or creates one more session for the same window sequence and
     * period uid.
     */
    public final void updateSession(PlaybackAnalytics.EventTime event) {
        // An empty timeline leaves no current session.
        if (event.timeline.isEmpty()) {
            this.sessionId = null;
            return;
        }
        // Captured before sessionId changes, to detect a repeat of the same ad below.
        SessionEntry previousEntry = this.sessions.get(this.sessionId);
        int windowIndex = event.windowIndex;
        PeriodSource.PeriodId periodId = event.mediaPeriodId;
        this.sessionId = getOrCreateSession(windowIndex, periodId).sessionId;
        updateSessionLocked(event);
        if (periodId != null) {
            if (periodId.isAd()) {
                long sequenceNumber = periodId.windowSequenceNumber;
                // The same ad group and ad index as the previous current session means the event
                // repeats that ad, so no further session is looked up or created.
                if (previousEntry != null && previousEntry.windowSequenceNumber == sequenceNumber) {
                    PeriodKey previousPeriod = previousEntry.mediaPeriodId;
                    if (previousPeriod != null && previousPeriod.adGroupIndex == periodId.adGroupIndex && previousPeriod.adIndexInAdGroup == periodId.adIndexInAdGroup) {
                        return;
                    }
                }
                // The period id here is built from just the uid and the sequence number;
                // getOrCreateSession creates an entry if none matches.
                getOrCreateSession(windowIndex, new PeriodSource.PeriodId(periodId.periodUid, sequenceNumber));
                this.analyticsListener.getClass();
            }
        }
    }

    /**
     * Synchronized on this manager. Ignores events from windows before the current session, marks
     * the event's session as started and, for an ad, also the entry built from the ad's group,
     * then reports the event's session once if it is current and not an ad.
     */
    public final synchronized void updateSessionLocked(PlaybackAnalytics.EventTime event) {
        // Throws NullPointerException when no listener is set, even before the empty-timeline
        // check.
        this.analyticsListener.getClass();
        if (event.timeline.isEmpty()) {
            return;
        }
        SessionEntry currentEntry = this.sessions.get(this.sessionId);
        PeriodSource.PeriodId periodId = event.mediaPeriodId;
        // Example: with the current session at sequence 5, an event at sequence 4 returns early;
        // when the current sequence is unknown, only a different window index returns early.
        if (periodId != null && currentEntry != null) {
            long sequenceNumber = currentEntry.windowSequenceNumber;
            if (sequenceNumber == -1) {
                if (currentEntry.windowIndex != event.windowIndex) {
                    return;
                }
            } else if (periodId.windowSequenceNumber < sequenceNumber) {
                return;
            }
        }
        SessionEntry eventEntry = getOrCreateSession(event.windowIndex, periodId);
        // Adopts the event's session when none is current.
        if (this.sessionId == null) {
            this.sessionId = eventEntry.sessionId;
        }
        PeriodKey eventPeriod = event.mediaPeriodId;
        if (eventPeriod != null && eventPeriod.isAd()) {
            PeriodKey adPeriod = event.mediaPeriodId;
            Object periodUid = adPeriod.periodUid;
            long adSequenceNumber = adPeriod.windowSequenceNumber;
            int adGroupIndex = adPeriod.adGroupIndex;
            // Built from the ad's uid, ad group index and sequence number; the first time that
            // entry is seen here it is marked started.
            PeriodSource.PeriodId contentPeriodId = new PeriodSource.PeriodId(periodUid, adGroupIndex, adSequenceNumber);
            SessionEntry contentEntry = getOrCreateSession(event.windowIndex, contentPeriodId);
            if (!contentEntry.started) {
                contentEntry.started = true;
                event.timeline.getPeriodByUid(event.mediaPeriodId.periodUid, this.period);
                // Reads the ad group time from the shared period field filled by the previous
                // call, converted from microseconds to milliseconds.
                long adGroupTimeMs = MediaUtil.usToMs(this.period.getAdGroupTimeUs(event.mediaPeriodId.adGroupIndex));
                Math.max(0L, MediaUtil.usToMs(this.period.positionInWindowUs) + adGroupTimeMs);
                this.analyticsListener.getClass();
            }
        }
        if (!eventEntry.started) {
            eventEntry.started = true;
            this.analyticsListener.getClass();
        }
        // Only the current session is reported, and only once.
        if (!eventEntry.sessionId.equals(this.sessionId) || eventEntry.reported) {
            return;
        }
        // Marked as reported before the ad check, so an ad session is flagged without metrics
        // being started.
        eventEntry.reported = true;
        AnalyticsListener listener = this.analyticsListener;
        String activeSessionId = eventEntry.sessionId;
        listener.getClass();
        PeriodKey reportedPeriod = event.mediaPeriodId;
        if (reportedPeriod != null && reportedPeriod.isAd()) {
            return;
        }
        // Closes the listener's previous session before the new ID and a new metrics builder take
        // over, then records timeline metadata for the event's period.
        listener.finishCurrentSession();
        listener.activeSessionId = activeSessionId;
        listener.metricsBuilder = PlaybackMetricsHelper.prepare(PlaybackMetricsSetup.configure(MetricsFactory.create()));
        listener.updateTimelineMetadata(event.timeline, event.mediaPeriodId);
    }
}
