package app.ui.newstory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Abstract base exposing two text views; it declares no NO_ID constant.
 */
public abstract class TwoTextBinding
      extends j2.d_2 {
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView secondText;
   public TwoTextBinding(j2.b component, View root,
                            TextView firstText, TextView secondText) {
      super(component, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
   }

}
