/*
 * Poll story binding. The constructor builds a four-slot array with j2.d_2.D, passes slot 1
 * through PollView.bind only when present, takes slot 2 as the title and slot 3 as the footer,
 * then marks bit 1 pending. Its A reports pending bits, and its y clears them without writing to
 * any view.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import poll.PollView;

public final class StoryPollBinding
      extends MediaStoryBinding {
   public StoryPollBinding(j2.b bindingComponent, View view) {
      Object[] mapBindings = j2.d_2.D(view, 4, StoryPollBinding.VIEW_ID_MAP);
      // A null slot 1 gives a null pollView instead of an exception, which matches the @Nullable
      // base field.
      super(bindingComponent, view, (mapBindings[1] != null) ? PollView.bind((View) mapBindings[1]) : null, (TextView) mapBindings[2], (View) mapBindings[3]);
      ((ConstraintLayout) mapBindings[0]).setTag(null);
      F(view);
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      E();
   }

   // view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(2131362610, 1);
      VIEW_ID_MAP.put(2131362810, 2);
      VIEW_ID_MAP.put(2131362893, 3);
   }

   @Override
   public boolean A() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
       }
      return false;
   }

   @Override
   public void y() {
      synchronized(this) {
         dirtyFlags = 0L;
       }
   }



   // dirty flag
   public long dirtyFlags = 0xffffffffffffffffL;
}
