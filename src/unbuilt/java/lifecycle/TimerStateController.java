/*
 * Lazily created singleton that starts or stops the session host's timer as the app moves between
 * foreground and background.
 */
package lifecycle;

import codec.Encoder;
import pools.Pool;
import scheduling.Scheduler;
import timing.SessionHost;

import android.os.Handler;

public final class TimerStateController implements ActivityLifecycleMonitor.StateListener {
  public static TimerStateController INSTANCE;
  public float rate = 0.0F;

  public TimerStateController(Encoder encoder, Pool pool) {
    cache = pool;
  }
  public SessionRegistry sessions;
  public final Pool cache;
  public Scheduler timerTask;

  /**
   * Created on the first call, with a pool of five entries.
   */
  public static TimerStateController getInstance() {
    if (INSTANCE == null) {
      Pool pool = new Pool(5); Encoder encoder = new Encoder((byte) 0, 6);
      INSTANCE = new TimerStateController(encoder, pool);
    }
    return INSTANCE;
  }

  @Override
  public final void onStateChanged(boolean foreground) {
    if (foreground) {
      SessionHost.instance.startTimer();
    } else {
      // Drop the pending timer callback while in background
      Handler handler = SessionHost.handler;
      // Acts only when a handler is set, then clears it, so a second background event does
      // nothing.
      if (handler != null) {
        handler.removeCallbacks(SessionHost.timerRunnable);
        SessionHost.handler = null;
      }
    }
  }
}
