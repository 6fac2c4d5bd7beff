/*
 * Holds two frame layouts and two image views of an image grid as final fields, with no root
 * field.
 */
package app.ui.newstory;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageGridBinding {
		@NonNull
		public final FrameLayout frameOne;
		@NonNull
		public final FrameLayout frameTwo;
		@NonNull
		public final ImageView imageOne;
		@NonNull
		public final ImageView imageTwo;

      /**
       * Arguments are grouped as frames, then images. A swap within either same-typed pair still
       * compiles.
       */
      public ImageGridBinding(@NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
										@NonNull ImageView imageOne, @NonNull ImageView imageTwo) {
         this.frameOne = frameOne;
         this.frameTwo = frameTwo;
         this.imageOne = imageOne;
         this.imageTwo = imageTwo;
      }
}
