/*
 * Base binding holding a title text, a footer view and an optional poll view, passing 0 as the
 * last argument to j2.d_2.
 */
package app.ui.newstory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import poll.PollView;

public abstract class MediaStoryBinding
      extends j2.d_2 {
   @NonNull
   public final View footerView;
   /**
    * The only nullable view: StoryPollBinding passes null here when its poll slot is empty.
    */
   @Nullable
   public final PollView pollView;
   @NonNull
   public final TextView titleText;
   public MediaStoryBinding(j2.b component, View root,
                               PollView pollView, TextView titleText, View footerView) {
      super(component, root, 0);
      this.pollView = pollView;
      this.titleText = titleText;
      this.footerView = footerView;
   }

   public static final int NO_ID = 0;
}
