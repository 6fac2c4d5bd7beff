/*
 * Provides a fixed-size profile button that inflates its image layout on attach and opens a new
 * ProfileActionsBottomSheet on each click.
 */
package com.bravevan.core.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bravevan.core.R
import com.bravevan.data.restructure.utils.dp

class ProfileButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) :
  FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    initLayoutParams()
    // Inflates only on the first attach, so a view that is detached and reattached keeps one image.
    if (childCount == 0) addImageView()
  }

  private fun addImageView() {
    View.inflate(context, R.layout.view_profile_button, this)
    setOnClickListener {
      ProfileActionsBottomSheet(context).show()
    }
  }

  /**
   * Forces a 48.dp square only when the parent supplied MarginLayoutParams; any other params keep
   * their size. requestLayout runs on every attach.
   */
  private fun initLayoutParams() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.height = 48.dp
    (layoutParams as? ViewGroup.MarginLayoutParams)?.width = 48.dp
    requestLayout()
  }
}
