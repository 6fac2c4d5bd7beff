/*
 * Subclass of PlaceholderBinding that keeps one long of flag bits, reported by its A and cleared
 * by its y. It also has a two-entry VIEW_ID_MAP assigning slots 1 and 2.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;

public final class ImagePairBinding
      extends PlaceholderBinding {
   public ImagePairBinding(Object component, View view, int localFieldCount) {
      super(component, view, localFieldCount);
   }

   /**
    * Defaults to 0 and is never set in this class, so A returns false until outside code sets a
    * bit.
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
      VIEW_ID_MAP.put(2131362831, 1);
      VIEW_ID_MAP.put(2131362272, 2);
   }

}
