/*
 * Subclass of TextStoryBinding that builds a two-slot array, binds slot 1 as titleText, clears the
 * root's tag and marks bit 1 pending. Its A reports whether bits remain, and its y clears them
 * without writing to the text.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextCardBinding
      extends TextStoryBinding {
   public TextCardBinding(j2.b bindingComponent, View view) {
      // VIEW_ID_MAP has one entry, at index 1, and the count 2 covers slots 0 and 1.
      Object[] mapBindings = j2.d_2.D(view, 2, TextCardBinding.VIEW_ID_MAP);
      super(bindingComponent, view, (TextView) mapBindings[1]);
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
      VIEW_ID_MAP.put(2131362810, 1);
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
