/*
 * Pushes the device lock state to the script bridge of each active ad session whose WebView still
 * exists.
 */
package lifecycle;

import adsessions.AdSession;
import sessions.SessionEntry;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Collections;

public final class DeviceLockMonitor {
  public static final DeviceLockMonitor INSTANCE = new DeviceLockMonitor();
  public WeakReference<Context> context;
  public boolean screenLocked;
  public boolean keyguardLocked;
  public DeviceLockMonitor() {
    this.keyguardLocked = false;
    this.screenLocked = false;
  }

  /**
   * Screen and keyguard locks collapse into one locked flag, which is compared with the same flag
   * taken from the stored fields; the bridge is called only when they differ. For example, with
   * both stored flags false, updateLockState(false, true) sends "locked".
   */
  public final void updateLockState(boolean screenLocked, boolean keyguardLocked) {
    boolean oldLock = false;
    boolean newLock = false; if (screenLocked || keyguardLocked) {
      newLock = true;
    }
    if (this.screenLocked || this.keyguardLocked) {
      oldLock = true;
    }
    if (newLock != oldLock) {
      for (SessionEntry entry: Collections.unmodifiableCollection(SessionRegistry.INSTANCE.activeSessions)) {
        boolean deviceLocked = false;
        AdSession session = entry.adSession;
        if (screenLocked || keyguardLocked) {
          deviceLocked = true;
        }
        // Sessions whose WebView has been collected are skipped.
        if (session.webViewRef.get() != null) {
          String state = "unlocked"; if (deviceLocked) {
            state = "locked";
          }
          OmidJsBridge.INSTANCE.callBridge(session.getWebView(), "setDeviceLockState", state);
        }
      }
    }
  }
}
