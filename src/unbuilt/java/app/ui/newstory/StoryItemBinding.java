/*
 * Base binding for a story item. It holds image views, layouts and four text views, plus the
 * nullable current Story that subclasses fill through the abstract setStory. It passes 0 as the
 * last j2.d_2 argument.
 */
package app.ui.newstory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravevan.domain.model.newStory.Story;

public abstract class StoryItemBinding
      extends j2.d_2 {
   @NonNull
   public final AppCompatImageView badgeImage;
   @NonNull
   public final ImageView avatarImage;
   @NonNull
   public final LinearLayout card;
   @NonNull
   public final AppCompatTextView countText;
   @NonNull
   public final AppCompatTextView dateText;
   @NonNull
   public final ConstraintLayout headerLayout;
   /**
    * A plain mutable field with no lock. Subclasses assign it in setStory before setting the flag
    * bit.
    */
   @Nullable
   public Story story;
   @NonNull
   public final ConstraintLayout top;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView subtitleText;
   /**
    * Order is avatar, badge, card, header, top, then title, subtitle, date and count. Four
    * AppCompatTextView parameters in a row mean a swap among them still compiles.
    */
   public StoryItemBinding(j2.b component, View root,
                              ImageView avatarImage, AppCompatImageView badgeImage,
                              LinearLayout card, ConstraintLayout headerLayout,
                              ConstraintLayout top, AppCompatTextView titleText,
                              AppCompatTextView subtitleText, AppCompatTextView dateText,
                              AppCompatTextView countText) {
      super(component, root, 0);
      this.avatarImage = avatarImage;
      this.badgeImage = badgeImage;
      this.card = card;
      this.headerLayout = headerLayout;
      this.top = top;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dateText = dateText;
      this.countText = countText;
   }

   public abstract void setStory(@Nullable Story story);

   public static final int NO_ID = 0;
}
