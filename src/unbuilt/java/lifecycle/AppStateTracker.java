/*
 * Keeps a single tracker that records when the app last came to the foreground and, while active,
 * passes that time to the ad session of each view session.
 */
package lifecycle;

import sessions.SessionEntry;
import util.RingBuffer;

import java.util.Collections;
import java.util.Date;

public final class AppStateTracker implements ActivityLifecycleMonitor.StateListener {
  public static final AppStateTracker instance;
  public Date lastSeen;

  static {
    ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
    AppStateTracker tracker = new AppStateTracker();
    tracker.buffer = new RingBuffer(8); tracker.lifecycleMonitor = monitor;
    instance = tracker;
  }
  public boolean foreground;
  public ActivityLifecycleMonitor lifecycleMonitor;
  public RingBuffer buffer;
  public boolean active;

  @Override public final void onStateChanged(boolean foreground) {
    // Acts only on a background-to-foreground transition, and lastSeen only moves forward in time.
    if (!this.foreground && foreground) {
      buffer.getClass(); Date now = new Date();
      if (lastSeen == null || now.after(lastSeen)) {
        lastSeen = now; if (active) {
          for (SessionEntry entry : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewSessions)) {
            // Each session receives its own clone, so no session holds the tracker's Date object.
            entry.adSession.updateLastSeen(lastSeen != null ? (Date) lastSeen.clone(): null);
          }
        }
      }
    }
    this.foreground = foreground;
  }
}
