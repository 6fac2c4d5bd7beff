/*
 * Shows a Story's description in titleText. The public constructor builds a slot array with
 * j2.d_2.D and VIEW_ID_MAP; the private one casts views out of it, clears tags, marks bit 1
 * pending and calls E. setStory stores the story and sets bit 0. y snapshots and clears the flags
 * under the lock, then, if either bit was set, passes titleText and the description, or null, to
 * k2.a_2.a.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravevan.domain.model.newStory.Story;

public final class StoryDetailBinding
      extends CardBinding {
   public StoryDetailBinding(j2.b bindingComponent, View view) {
      // The count 3 is one above the highest slot index read from the array, 2.
      this(bindingComponent, view, j2.d_2.D(view, 3, StoryDetailBinding.VIEW_ID_MAP));
   }

   private StoryDetailBinding(j2.b bindingComponent, View view, Object[] mapBindings) {
      super(bindingComponent, view, (View) mapBindings[2], (TextView) mapBindings[1]);
      ((ConstraintLayout) mapBindings[0]).setTag(null);
      this.titleText.setTag(null);
      F(view);
      synchronized (this) {
         // Field initializers run right after the super call, so this 2L replaces the all-ones
         // start value and leaves only bit 1 pending.
         this.dirtyFlags = 2L;
      }
      E();
   }

   // view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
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
   public void setStory(@androidx.annotation.Nullable Story Story) {
      this.story = Story;
      synchronized(this) {
         dirtyFlags |= 0x1L;
      }
      s();
      E();
   }

   @Override
   public void y() {
      long _structureChanged;
      Story _currentStory;
      synchronized(this) {
         // take the pending flags and clear them
         _structureChanged = dirtyFlags;
         dirtyFlags = 0L;
      }
      _currentStory = this.story;
      String _describeCar = null;
      // Example: right after construction the flags are 2, and 2 & 3 is 2, which is nonzero. With
      // no story set, null is passed for titleText.
      if ((_structureChanged & ((0x3L))) != 0) {

         _describeCar = ((_currentStory) != null)
                 ? _currentStory.describe(f0.getContext()) : null;
      }

      if ((_structureChanged & ((0x3L))) != 0) {
         k2.a_2.a(this.titleText, _describeCar);
      }
   }

   // dirty flag
   public long dirtyFlags = 0xffffffffffffffffL;
   /* flag mapping
       flag 0 (0x1L): story
       flag 1 (0x2L): null
       flag mapping end*/
}
