/*
 * Data-binding adapters that let layout XML set images, backgrounds, a constraint dimension ratio
 * and a bottom margin. imageUrl loads remote images with Picasso through CropSquareTransformation,
 * so each image is scaled to the view's width.
 */
package com.bravevan.myapplication.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.bravevan.data.restructure.utils.getDp
import com.squareup.picasso.Picasso

@BindingAdapter("srcCompat")
fun ImageView.srcCompat(src: Drawable) {
    setImageDrawable(src)
}

@BindingAdapter( "imageUrl")
fun ImageView.imageUrl(url: String?) {
    // A null or empty url leaves the current drawable in place.
    if(!url.isNullOrEmpty()) {
        Picasso.get()
            .load(url)
            .transform(CropSquareTransformation(this))
            .into(this)
    }
}

@BindingAdapter("srcCompat")
fun ImageView.srcCompat(src: Int) {
    // -1 means no image, and any other value is treated as a resource id.
    if(src != -1) {
        setImageResource(src)
    }
}
@BindingAdapter("android:background")
fun View.background(background: Drawable) {
    setBackground( background )
}

@BindingAdapter( "layout_constraintDimensionRatio" )
fun View.aspectRatio(ratio: String) {
    // This cast requires a ConstraintLayout parent, and reassigning the params followed by
    // requestLayout applies the new ratio.
    val lp = layoutParams as ConstraintLayout.LayoutParams
    lp.dimensionRatio = ratio
    layoutParams = lp
    requestLayout()
}

@BindingAdapter( "android:layout_marginBottom" )
fun View.paddingBottom(margin: Float) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // The bound value is converted by getDp before it becomes the bottom margin.
    params.bottomMargin = getDp(margin)
    layoutParams = params
}
