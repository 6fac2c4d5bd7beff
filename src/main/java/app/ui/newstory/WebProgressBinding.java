/*
 * inflate always inflates unattached, optionally adds the tree to the parent itself, and hands the
 * root to bind. bind looks up the toolbar, progress bar and web view by id in that fixed order and
 * throws on the first one missing. Otherwise it returns a holder whose getRoot is the LinearLayout
 * root.
 */
package app.ui.newstory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

/**
 * View binding for web_progress: a toolbar row for the page's menu, a progress bar and a web view.
 */
public final class WebProgressBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final WebView webView;
   /**
    * Private, so outside code gets instances only through bind, after all three views have been
    * found.
    */
   private WebProgressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
                                ProgressBar progressBar, WebView webView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.progressBar = progressBar;
      this.webView = webView;
   }

   public static final int NO_ID = 0;

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static WebProgressBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.web_progress, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static WebProgressBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup and left as it is on break. For example, a found toolbar but
      // missing progress bar leaves id at the progress bar's id, and the exception below names
      // that view.
      missingId: {
         id = R.id.toolbar;
         Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         id = R.id.progressBar;
         ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, id);
         if (webView == null) {
            break missingId;
         }

         // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
         return new WebProgressBinding((LinearLayout) rootView, toolbar, progressBar, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
