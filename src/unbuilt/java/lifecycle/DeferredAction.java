/*
 * Runnable that carries a target, payload and extra and dispatches on type, so the work can be
 * posted to another thread's handler.
 */
package lifecycle;

import analytics.runtime.AppMeasurementManager;
import analytics.runtime.ServiceHolder;

import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.measurement.internal.zzr;

import android.webkit.WebView;

public final class DeferredAction implements Runnable {
  public final Object extra;
  public final Object payload;
  public final int type;
  public final Object target;

  public DeferredAction(Object target, Object payload, Object extra, int type) {
    this.type = type; this.target = target;
    this.payload = payload; this.extra = extra;
  }

  @Override
  public final void run() {
    switch (type) {
    case 0:
      // Type 0 runs a script string in a WebView; OmidJsBridge posts it this way to the view's
      // thread.
      OmidJsBridge.evaluateScript((WebView) payload, (String) extra); break;
    default:
      ServiceHolder serviceHolder = (ServiceHolder) target;
      serviceHolder.manager.ensureInitialized();
      zzqb event = (zzqb) payload;
      Object value = event.n();
      AppMeasurementManager manager = serviceHolder.manager;
      zzr params = (zzr) extra;
      // When event.n() returns null, only event.b is dispatched with the params; otherwise the
      // whole event is passed along.
      if (value == null) {
        manager.dispatchEvent(event.b, params);
      } else {
        manager.dispatchEventWithPayload(event, params);
      }
    }
  }
}
