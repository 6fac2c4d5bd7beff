/*
 * Pairs a frame layout root with its ComposeView as two final fields set once in the constructor.
 * Nothing here looks views up.
 */
package app.ui.newstory;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeFrameBinding {
		@NonNull
		public final FrameLayout root;

		@NonNull
		public final ComposeView composeView;

      public ComposeFrameBinding(@NonNull FrameLayout root, @NonNull ComposeView composeView) {
         this.root = root;
         this.composeView = composeView;
      }
}
