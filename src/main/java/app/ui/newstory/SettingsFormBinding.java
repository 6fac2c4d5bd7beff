/*
 * Holds a settings form's fifteen views as final fields assigned once in the constructor: a
 * LinearLayoutCompat root, eight numbered buttons, a submit button, two text inputs and three text
 * views.
 */
package app.ui.newstory;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class SettingsFormBinding {
		@NonNull
		public final LinearLayoutCompat root;

		@NonNull
		public final AppCompatButton buttonEight;
		@NonNull
		public final AppCompatButton buttonFive;
		@NonNull
		public final AppCompatButton buttonFour;
		@NonNull
		public final AppCompatButton buttonOne;
		@NonNull
		public final AppCompatButton buttonSeven;
		@NonNull
		public final AppCompatButton buttonSix;
		@NonNull
		public final AppCompatButton buttonThree;
		@NonNull
		public final AppCompatButton buttonTwo;
		@NonNull
		public final EditText inputFirst;
		@NonNull
		public final EditText inputSecond;
		@NonNull
		public final TextView labelBottom;
		@NonNull
		public final TextView labelTop;
		@NonNull
		public final TextView messageText;
		@NonNull
		public final AppCompatButton submitButton;

      /**
       * Parameters are not in field order: messageText sits between buttonFour and buttonFive, and
       * submitButton, labelTop and labelBottom close the list. There are nine AppCompatButton,
       * three TextView and two EditText parameters, so a swap within one type still compiles and
       * only shows up as the wrong view behind a field. Add or reorder arguments by name, matching
       * each to its assignment below.
       */
      public SettingsFormBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatButton buttonOne,
											  @NonNull AppCompatButton buttonTwo, @NonNull AppCompatButton buttonThree,
											  @NonNull AppCompatButton buttonFour, @NonNull TextView messageText,
											  @NonNull AppCompatButton buttonFive, @NonNull AppCompatButton buttonSix,
											  @NonNull AppCompatButton buttonSeven, @NonNull AppCompatButton buttonEight,
											  @NonNull EditText inputFirst, @NonNull EditText inputSecond,
											  @NonNull AppCompatButton submitButton, @NonNull TextView labelTop,
											  @NonNull TextView labelBottom) {
         this.root = root;
         this.buttonEight = buttonEight;
         this.buttonFive = buttonFive;
         this.buttonFour = buttonFour;
         this.buttonOne = buttonOne;
         this.buttonSeven = buttonSeven;
         this.buttonSix = buttonSix;
         this.buttonThree = buttonThree;
         this.buttonTwo = buttonTwo;
         this.inputFirst = inputFirst;
         this.inputSecond = inputSecond;
         this.labelBottom = labelBottom;
         this.labelTop = labelTop;
         this.messageText = messageText;
         this.submitButton = submitButton;
      }
}
