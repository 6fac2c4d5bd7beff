/*
 * Base data-binding class for a layout with a ComposeView, two frame layouts and a title text. It
 * extends ViewDataBinding and keeps those views as final fields for subclasses such as
 * ComposeStoryLayoutBinding.
 */
package app.ui.newstory;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeStoryBinding
      extends androidx.databinding.ViewDataBinding {
   @NonNull
   public final ComposeView composeView;
   @NonNull
   public final FrameLayout frameMain;
   @NonNull
   public final FrameLayout frameSecondary;
   @NonNull
   public final AppCompatTextView titleText;
   public ComposeStoryBinding(androidx.databinding.DataBindingComponent component, View root,
                                 ComposeView composeView, FrameLayout frameMain,
                                 FrameLayout frameSecondary, AppCompatTextView titleText) {
      // Passes 0 as the local field count, so the base class observes no fields for this layout.
      super(component, root, 0);
      this.composeView = composeView;
      this.frameMain = frameMain;
      this.frameSecondary = frameSecondary;
      this.titleText = titleText;
   }

   public static final int NO_ID = 0;
}
