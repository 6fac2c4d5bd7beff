/*
 * Subclass of WebProgressBinding taking a progress bar and web view. It keeps one long of flag
 * bits, read by its A and cleared by its y, and a VIEW_ID_MAP for slots 1 and 2.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class WebViewBinding
      extends WebProgressBinding {
   public WebViewBinding(j2.b bindingComponent, View view,
                         ProgressBar progressBar, WebView webView) {
      super(bindingComponent, view, progressBar, webView);
   }

   /**
    * Starts at 0, and nothing in this class sets it, so A returns false unless outside code sets a
    * bit.
    */
   public long dirtyFlags;

   @Override
   public boolean A() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
       }
      return false;
   }

   @Override
   public void y() {
      synchronized(this) {
         dirtyFlags = 0L;
       }
   }

   // view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(2131362907, 1);
      VIEW_ID_MAP.put(2131362613, 2);
   }
}
