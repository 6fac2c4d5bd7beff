/*
 * Base data-binding class holding two text views, taken in first-then-second order after the
 * component and root. It passes 0 local fields to ViewDataBinding.
 */
package app.ui.newstory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TwoTextBinding
      extends androidx.databinding.ViewDataBinding {
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView secondText;
   public TwoTextBinding(androidx.databinding.DataBindingComponent component, View root,
                            TextView firstText, TextView secondText) {
      super(component, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
   }

}
