/*
 * Pairs a constraint-layout root with its RecyclerView as final fields set once. Building the
 * views and finding the list are left to the caller.
 */
package app.ui.newstory;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedListBinding {
		@NonNull
		public final ConstraintLayout root;

		@NonNull
		public final RecyclerView recyclerView;

      public FeedListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
         this.root = root;
         this.recyclerView = recyclerView;
      }
}
