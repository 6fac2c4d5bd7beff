/*
 * Wraps an optional platform LogSessionId in a small holder so callers can carry it at any SDK
 * level. LogSessionId exists only from API level 31 (S); the no-argument constructor leaves the
 * holder null and is tied by a state check to levels below S.
 */
package media.session;

import app.playback.LogSessionHelper;

import android.media.metrics.LogSessionId;
import android.os.Build;

import checks.Checks;

import mediautil.MediaUtil;

public final class SessionIdHolder {
    public final LogSessionIdHolder holder;

    public static final class LogSessionIdHolder {
        public static final int DEFAULT_VALUE;
        public final LogSessionId sessionId;

        static {
            DEFAULT_VALUE = 0;
            LogSessionHelper.noneSessionId();
        }

        public LogSessionIdHolder(LogSessionId logSessionId) {
            this.sessionId = logSessionId;
        }
    }

    static {
        // On S and above, reading DEFAULT_VALUE forces LogSessionIdHolder to initialize, because
        // that field is assigned in a static block rather than being a compile-time constant, so
        // its static block runs.
        if (MediaUtil.SDK_INT < Build.VERSION_CODES.S) {
            new SessionIdHolder();
        } else {
            int defaultValue = LogSessionIdHolder.DEFAULT_VALUE;
        }
    }

    public SessionIdHolder() {
        this((LogSessionIdHolder) null);
        Checks.checkState(MediaUtil.SDK_INT < Build.VERSION_CODES.S);
    }

    public SessionIdHolder(LogSessionId session) {
        this(new LogSessionIdHolder(session));
    }

    public SessionIdHolder(LogSessionIdHolder holder) {
        this.holder = holder;
    }
}
