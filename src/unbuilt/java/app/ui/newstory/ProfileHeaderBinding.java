/*
 * Holds a profile header's constraint-layout root, avatar view, follow button and name text as
 * final fields set once.
 */
package app.ui.newstory;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.getstream.avatarview.AvatarView;

public final class ProfileHeaderBinding {
		@NonNull
		public final ConstraintLayout root;

		@NonNull
		public final AvatarView avatarView;
		@NonNull
		public final MaterialButton followButton;
		@NonNull
		public final TextView nameText;

      public ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avatarView,
											   @NonNull MaterialButton followButton, @NonNull TextView nameText) {
         this.root = root;
         this.avatarView = avatarView;
         this.followButton = followButton;
         this.nameText = nameText;
      }
}
