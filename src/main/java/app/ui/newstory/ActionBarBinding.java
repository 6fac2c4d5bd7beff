/*
 * Holds final references to an action bar layout's root, title text and action button, each set
 * once in the constructor.
 */
package app.ui.newstory;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionBarBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final AppCompatButton actionButton;
   @NonNull
   public final TextView titleText;

   /**
    * Arguments come as title, button, then root, which is not the field order.
    */
   public ActionBarBinding(@NonNull TextView titleText, @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout root) {
      this.root = root;
      this.titleText = titleText;
      this.actionButton = actionButton;
   }
}
