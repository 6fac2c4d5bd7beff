/*
 * Builds a guarded JavaScript call on the page's omidBridge object and runs it in a WebView on the
 * view's own thread.
 */
package lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class OmidJsBridge {
  public static final OmidJsBridge INSTANCE = new OmidJsBridge();

  public final void callBridge(WebView webView, String func, Object... args) {
    if (webView != null) {
      StringBuilder sb = new StringBuilder(128);
      sb.append("if(window.omidBridge!==undefined){omidBridge.");
      sb.append(func);
      sb.append("(");
      // A null argument becomes null, strings starting with "{" are inserted raw, other strings
      // are wrapped in double quotes as they are, and anything else uses its string form.
      // callBridge(wv, "setState", "foregrounded", 7) yields
      // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded",7)}.
      if (args.length > 0) {
        for (Object arg : args) {
          if (arg == null) {
            sb.append("null");
          } else if (arg instanceof String) {
            String str = arg.toString();
            if (str.startsWith("{")) {
              sb.append(str);
            } else {
              sb.append('"');
              sb.append(str);
              sb.append('"');
            }
          } else {
            sb.append(arg);
          }
          sb.append(",");
        }
        // Drops the trailing comma.
        sb.setLength(sb.length() - 1);
      }
      sb.append(")}");
      String js = sb.toString();
      Handler handler = webView.getHandler();
      // Off the view's looper the call is posted; with no handler it runs on the current thread.
      if (handler != null && Looper.myLooper() != handler.getLooper()) {
        handler.post(new DeferredAction(this, webView, js, 0));
      } else {
        evaluateScript(webView, js);
      }
    }
  }

  public static void evaluateScript(final WebView webView, String js) {
    if (webView != null && !TextUtils.isEmpty(js)) {
      try {
        webView.evaluateJavascript(js, null);
      } catch (IllegalStateException e) {
        // Falls back to a javascript: URL when evaluateJavascript throws IllegalStateException.
        webView.loadUrl("javascript: " + js);
      }
    }
  }
}
