/*
 * Wraps the story_list layout. inflate builds the view tree, finds the RecyclerView by id, fails
 * at once when it is absent, and returns a holder of the root and the list.
 */
package app.ui.newstory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class StoryListBinding {
		@NonNull
		public final ConstraintLayout root;

		@NonNull
		public final RecyclerView recyclerView;

      public StoryListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
         this.root = root;
         this.recyclerView = recyclerView;
      }

		@NonNull
		public static StoryListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
			// attachToRoot is false, so the new tree is never added to parent. parent may be null;
			// otherwise it only supplies layout params.
			View root = inflater.inflate(R.layout.story_list, parent, false);
			RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
			if (recyclerView == null) {
				String missingId = root.getResources().getResourceName(R.id.recyclerView);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
			// The inflated root must be a ConstraintLayout, or this cast throws
			// ClassCastException.
			return new StoryListBinding((ConstraintLayout) root, recyclerView);
		}
}
