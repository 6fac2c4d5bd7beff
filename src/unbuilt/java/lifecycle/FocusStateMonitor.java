/*
 * Monitor subclass that reports foreground changes to each active ad session's WebView and derives
 * window focus from the views of the view sessions.
 */
package lifecycle;

import adsessions.AdSession;
import sessions.SessionEntry;

import android.view.View;

import java.util.Collections;

public final class FocusStateMonitor extends ActivityLifecycleMonitor {
  public static final FocusStateMonitor INSTANCE = new FocusStateMonitor();

  /* Called when foreground state changes because of a global lifecyle event */
  @Override
  public final void onForegroundChanged(boolean foreground) {
    for (SessionEntry entry : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.activeSessions)) {
      AdSession session = entry.adSession;
      if (session.webViewRef.get() != null) {
        String state = "backgrounded"; if (foreground) {
          state = "foregrounded";
        }
        // Sends "foregrounded" or "backgrounded" together with the session id.
        OmidJsBridge.INSTANCE.callBridge(session.getWebView(), "setState", state, session.sessionId);
      }
    }
  }

  /* Returns whether any tracked view currently has window focus */
  @Override
  public final boolean isWindowFocused() {
    // Stops at the first live view that has window focus; collected views count as unfocused.
    boolean focused = false; for (SessionEntry entry: Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewSessions)) {
      View view = (View) entry.viewRef.get();
      if (view != null && view.hasWindowFocus()) {
        focused = true; break;
      }
    }
    return focused;
  }
}
