/*
 * Passes a component, root and local field count straight to ViewDataBinding, and adds no views of
 * its own.
 */
package app.ui.newstory;

import android.view.View;

public abstract class PlaceholderBinding
      extends androidx.databinding.ViewDataBinding {
   public PlaceholderBinding(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }

}
