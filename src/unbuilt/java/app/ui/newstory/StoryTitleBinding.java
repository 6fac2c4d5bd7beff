/*
 * Subclass of StoryBaseBinding that builds a three-slot array with j2.d_2.D, passes slot 2 to the
 * base constructor, clears the root's tag and marks bit 0 pending. Its y only clears the flags.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StoryTitleBinding
      extends StoryBaseBinding {
   public StoryTitleBinding(j2.b bindingComponent, View view) {
      // The count 3 is one above the highest mapped index, 2.
      Object[] mapBindings = j2.d_2.D(view, 3, StoryTitleBinding.VIEW_ID_MAP);
      super(bindingComponent, view, (View) mapBindings[2]);
      ((ConstraintLayout) mapBindings[0]).setTag(null);
      F(view);
      synchronized (this) {
         // Starts at 1, so A reports true until the first y call clears it.
         this.dirtyFlags = 1L;
      }
      E();
   }

   // view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(2131362806, 1);
      VIEW_ID_MAP.put(2131362268, 2);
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
