/*
 * Reads the platform's log-session-id constant for no session; the method returns nothing.
 */
package app.playback;

import android.media.metrics.LogSessionId;

public final class LogSessionHelper {
    public static void noneSessionId() {
        LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
    }
}
