/*
 * Image view that loads a remote image by URL with Picasso, cropped through
 * CropSquareTransformation, and skips the load when the URL is empty.
 */
package com.bravevan.myapplication.utils.custom_view.image_view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.utils.CropSquareTransformation
import com.squareup.picasso.Picasso

class AdvanceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var story: StoryItem

    fun initImageView(imageUrl: String) {
        adjustViewBounds = true
        scaleType = scaleType ?: ImageView.ScaleType.FIT_XY
        // Clearing first means an empty URL leaves the view blank instead of showing an image set
        // earlier.
        this.setImageDrawable(null)
        if (imageUrl.isNotEmpty()) {

            Picasso.get().load(imageUrl)
                .transform(CropSquareTransformation(this)).into(this)
        }
    }
}
