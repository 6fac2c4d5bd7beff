/*
 * Shows a Story's image URL, subtitle and count. The constructor builds an eleven-slot array with
 * j2.d_2.D, casts slots into the base fields, clears tags and marks bit 1 pending. setStory stores
 * the story and sets bit 0. y snapshots and clears the flags, then, if either bit was set, passes
 * the three values, or nulls when no story is set, with the badge image and two text views.
 */
package app.ui.newstory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravevan.domain.model.newStory.Story;

import image.ImageBindings;

public final class StoryItemFullBinding
      extends StoryItemBinding {
   public StoryItemFullBinding(j2.b bindingComponent, View view) {
      // The count 11 is one above the highest slot index read below, 10.
      Object[] mapBindings = j2.d_2.D(view, 11, StoryItemFullBinding.VIEW_ID_MAP);
      // Examples of the slot mapping: slot 1 becomes badgeImage, 2 subtitleText, 3 countText, 7
      // avatarImage and 10 card.
      super(bindingComponent, view, (ImageView) mapBindings[7], (AppCompatImageView) mapBindings[1], (LinearLayout) mapBindings[10], (ConstraintLayout) mapBindings[4], (ConstraintLayout) mapBindings[5], (AppCompatTextView) mapBindings[9], (AppCompatTextView) mapBindings[2], (AppCompatTextView) mapBindings[8], (AppCompatTextView) mapBindings[3]);
      // Besides the root, the views whose tags are cleared are exactly the three that y writes to.
      this.badgeImage.setTag(null);
      ((ConstraintLayout) mapBindings[0]).setTag(null);
      this.subtitleText.setTag(null);
      this.countText.setTag(null);
      F(view);
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      E();
   }

   // view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(2131362355, 4);
      VIEW_ID_MAP.put(2131362610, 5);
      VIEW_ID_MAP.put(2131362787, 6);
      VIEW_ID_MAP.put(2131362269, 7);
      VIEW_ID_MAP.put(2131362815, 8);
      VIEW_ID_MAP.put(2131362800, 9);
      VIEW_ID_MAP.put(2131362337, 10);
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
      String _storyImageUrl;
      String _storySubtitle;
      String _storyCount;
      Story _currentStory;
      synchronized(this) {
         // take the pending flags and clear them
         _structureChanged = dirtyFlags;
         dirtyFlags = 0L;
      }
      // story is read after the flags are taken and cleared. A setStory that runs during this
      // update sets bit 0 again, so A reports more pending work.
      _currentStory = this.story;
      _storyImageUrl = null;
      _storySubtitle = null;
      _storyCount = null;
      if ((_structureChanged & ((0x3L))) != 0) {

         _storyImageUrl = ((_currentStory) != null)
                 ? _currentStory.imageUrl : null;
         _storySubtitle = ((_currentStory) != null)
                 ? _currentStory.subtitle : null;
         _storyCount = ((_currentStory) != null)
                 ? _currentStory.count : null;
      }

      if ((_structureChanged & ((0x3L))) != 0) {
         ImageBindings.setImage(this.badgeImage, _storyImageUrl);
         k2.a_2.a(this.subtitleText, _storySubtitle);
         k2.a_2.a(this.countText, _storyCount);
      }
   }

   // dirty flag
   public long dirtyFlags = 0xffffffffffffffffL;
}
