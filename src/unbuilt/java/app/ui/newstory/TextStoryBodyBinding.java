/*
 * Shows a Story's subtitle in bodyText. setStory stores the story and sets bit 0. y takes and
 * clears the flags under the lock, then passes bodyText and the subtitle, or null for a null
 * story, to k2.a_2.a.
 */
package app.ui.newstory;

import android.view.View;
import android.widget.TextView;

import com.bravevan.domain.model.newStory.Story;

public final class TextStoryBodyBinding
      extends StoryTextBinding {
   public TextStoryBodyBinding(j2.b bindingComponent, View view,
                               TextView bodyText) {
      super(bindingComponent, view, bodyText);
   }

   /**
    * Starts at 0, so nothing is written until setStory sets bit 0. For example, setStory(null)
    * leaves the flags at 1, and y then passes null for bodyText.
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
      String _storySubtitle;
      Story _currentStory;
      synchronized(this) {
         // take the pending flags and clear them
         _structureChanged = dirtyFlags;
         dirtyFlags = 0L;
      }
      _currentStory = this.story;
      _storySubtitle = null;
      if ((_structureChanged & ((0x3L))) != 0) {

         _storySubtitle = ((_currentStory) != null) ? _currentStory.subtitle : null;
      }

      if ((_structureChanged & ((0x3L))) != 0) {
         k2.a_2.a(this.bodyText, _storySubtitle);
      }
   }

}
