/*
 * Base data-binding class for a layout with one title text view. It stores that view and passes 0
 * as the local field count to ViewDataBinding.
 */
package app.ui.newstory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextStoryBinding
      extends androidx.databinding.ViewDataBinding {
   @NonNull
   public final TextView titleText;
   public TextStoryBinding(androidx.databinding.DataBindingComponent component, View root,
                              TextView titleText) {
      super(component, root, 0);
      this.titleText = titleText;
   }

   public static final int NO_ID = 0;
}
