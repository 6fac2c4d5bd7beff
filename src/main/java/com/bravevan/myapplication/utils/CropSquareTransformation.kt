/*
 * A Picasso transformation that scales each loaded bitmap to the target view's width and keeps the
 * source aspect ratio. It recycles the original when a new bitmap was made, and it builds the
 * cache key from that same width.
 */
package com.bravevan.myapplication.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView

import com.squareup.picasso.Transformation

class CropSquareTransformation(val imageView: ImageView): Transformation {
    // Falls back to the screen width while the view has not been laid out yet
    private val width: Int
        get() {
            if (imageView.width != 0) {
                return imageView.width
            }
            return Resources.getSystem().displayMetrics.widthPixels
        }

    override fun transform(source: Bitmap): Bitmap {
        val size = width
        // For example, a 400x300 source and a width of 1080 give a factor of 0.75 and a 1080x810
        // result, with the height truncated by toInt.
        val scaleFactor = source.height / source.width.toDouble()
        val result = Bitmap.createScaledBitmap(
            source,
            size,
            (size * scaleFactor).toInt(),
            false
        )
        // createScaledBitmap may hand back the source itself, and recycling it then would destroy
        // the returned bitmap.
        if (result != source) {
            source.recycle()
        }
        return result
    }

    override fun key(): String {
        // Since width can change after layout, the same view can produce different keys.
        return "key:$width"
    }
}
