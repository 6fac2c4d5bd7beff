/*
 * Base binding for a layout with one body text view and a nullable Story. Subclasses implement
 * setStory, and 0 is passed as the last j2.d_2 argument.
 */
package app.ui.newstory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravevan.domain.model.newStory.Story;

public abstract class StoryTextBinding
      extends j2.d_2 {
   @Nullable
   public Story story;
   @NonNull
   public final TextView bodyText;
   public StoryTextBinding(j2.b component, View root,
                              TextView bodyText) {
      super(component, root, 0);
      this.bodyText = bodyText;
   }

   public abstract void setStory(@Nullable Story story);

   public static final int NO_ID = 0;
}
