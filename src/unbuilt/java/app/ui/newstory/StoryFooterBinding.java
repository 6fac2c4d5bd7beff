/*
 * Two-text footer binding. The constructor builds a seven-slot array with j2.d_2.D, takes slots 1
 * and 2 as the texts, clears tags on the root and both texts, and marks bit 1 pending. Its y
 * snapshots and clears the flags, then passes each text view with null to k2.a_2.a whenever bit 0
 * or 1 was set.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StoryFooterBinding
      extends TwoTextBinding {
   public StoryFooterBinding(j2.b bindingComponent, View view) {
      // The count 7 is one above the highest mapped index, 6.
      Object[] mapBindings = j2.d_2.D(view, 7, StoryFooterBinding.VIEW_ID_MAP);
      super(bindingComponent, view, (TextView) mapBindings[1], (TextView) mapBindings[2]);
      ((ConstraintLayout) mapBindings[0]).setTag(null);
      this.firstText.setTag(null);
      this.secondText.setTag(null);
      F(view);
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      E();
   }

   // view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(2131362318, 3);
      VIEW_ID_MAP.put(2131362319, 4);
      VIEW_ID_MAP.put(2131362231, 5);
      VIEW_ID_MAP.put(2131362815, 6);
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
      long _structureChanged;
      synchronized(this) {
         // take the pending flags and clear them
         _structureChanged = dirtyFlags;
         dirtyFlags = 0L;
      }

      // Example: after construction the flags are 2, so this branch runs on the first y call. This
      // class has no setter, so nothing here sets bit 0.
      if ((_structureChanged & ((0x3L))) != 0) {
         k2.a_2.a(this.firstText, null);
         k2.a_2.a(this.secondText, null);
      }
   }



   // dirty flag
   public long dirtyFlags = 0xffffffffffffffffL;
}
