package app.ui.newstory;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * Abstract base exposing a progress bar and a web view.
 */
public abstract class WebProgressBinding
      extends j2.d_2 {
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final WebView webView;
   public WebProgressBinding(j2.b component, View root,
                                ProgressBar progressBar, WebView webView) {
      super(component, root, 0);
      this.progressBar = progressBar;
      this.webView = webView;
   }

   public static final int NO_ID = 0;
}
