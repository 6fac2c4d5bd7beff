/*
 * Tracks whether the app is in the foreground from activity start and stop events. A start sets
 * the foreground state, and a stop re-checks the process importance and the isWindowFocused hook.
 * On an actual change, and only while enabled, it calls the onForegroundChanged hook and then the
 * listener.
 */
package lifecycle;

import processinfo.ProcessStateReader;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
  /**
   * Updated on every change even while disabled, so enabling later does not replay a missed
   * transition.
   */
  public boolean foreground;
  public boolean enabled;
  public StateListener listener;

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public final void onActivityDestroyed(Activity activity) {

  }

  @Override
  public final void onActivityPaused(Activity activity) {

  }

  @Override
  public final void onActivityResumed(Activity activity) {

  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public final void onActivityStarted(Activity activity) {
    if (!foreground) {
      foreground = true;
      if (enabled) {
        onForegroundChanged(true);
        if (listener != null) {
          listener.onStateChanged(true);
        }
      }
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    boolean focused;
    int importance = ProcessStateReader.getProcessInfo().importance;
    // The app counts as background only when the process is not at foreground importance and no
    // window reports focus.
    if (importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !isWindowFocused()) {
      focused = false;
    } else {
      focused = true;
    }
    if (foreground != focused) {
      foreground = focused;
      if (enabled) {
        onForegroundChanged(focused);
        if (listener != null) {
          listener.onStateChanged(focused);
        }
      }
    }
  }

  public interface StateListener {
    public void onStateChanged(boolean foreground);
  }

  /**
   * Hooks for subclasses; by default nothing happens and no window is reported as focused.
   */
  public void onForegroundChanged(boolean foreground) {}

  public boolean isWindowFocused() {
    return false;
  }
}
