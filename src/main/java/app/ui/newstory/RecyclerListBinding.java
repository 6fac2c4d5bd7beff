/*
 * Holds a constraint-layout root and the RecyclerView inside it as final fields assigned once. It
 * performs no inflation, lookup or null check.
 */
package app.ui.newstory;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
		@NonNull
		public final ConstraintLayout root;

		@NonNull
		public final RecyclerView recyclerView;

      public RecyclerListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
         this.root = root;
         this.recyclerView = recyclerView;
      }
}
