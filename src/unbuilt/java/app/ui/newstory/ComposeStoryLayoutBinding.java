/*
 * Concrete ComposeStoryBinding that tracks pending work in one long of flag bits. Its A reports
 * whether any bit is set, and its y clears them all without touching a view. VIEW_ID_MAP is a
 * fixed table from five view ids to slot indices 1 through 5.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeStoryLayoutBinding
      extends ComposeStoryBinding {
   public ComposeStoryLayoutBinding(j2.b bindingComponent, View view,
                                    ComposeView composeView,
                                    FrameLayout frameMain,
                                    FrameLayout frameSecondary,
                                    AppCompatTextView titleText) {
      super(bindingComponent, view, composeView, frameMain, frameSecondary, titleText);
   }

   /**
    * Starts at 0, and no code in this class sets a bit, so A returns false until outside code sets
    * one.
    */
   public long dirtyFlags;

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

   // view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(2131361941, 1);
      VIEW_ID_MAP.put(2131362060, 2);
      VIEW_ID_MAP.put(2131362817, 3);
      VIEW_ID_MAP.put(2131362223, 4);
      VIEW_ID_MAP.put(2131362059, 5);
   }
}
