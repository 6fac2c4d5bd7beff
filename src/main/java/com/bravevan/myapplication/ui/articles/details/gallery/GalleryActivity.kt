/*
 * Screen that shows a story's gallery, built in code without a layout file. onCreate reads the
 * title and a list of StoryItems from the launching Intent, then adds an AdvanceImageView loaded
 * from each item's image followed by a TextView with its summary. The rows go into a vertical
 * column inside a ScrollView. start writes both extras under the same keys that onCreate reads.
 */
package com.bravevan.myapplication.ui.articles.details.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.utils.custom_view.image_view.AdvanceImageView

/** A story's photo gallery: its title, then each image with its caption. */
class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // A missing or null title becomes an empty title.
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        // The items extra must be present: a null result fails this cast and onCreate throws.
        // start always sets it.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (intent.getSerializableExtra(EXTRA_ITEMS) as ArrayList<StoryItem>).forEach { item ->
            column.addView(AdvanceImageView(this).apply { initImageView(item.image.orEmpty()) })
            column.addView(TextView(this).apply { text = item.summary.orEmpty() })
        }
        // A ScrollView takes a single child, so the column wraps every row.
        setContentView(ScrollView(this).apply { addView(column) })
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_ITEMS = "items"

        /**
         * The list travels as a Serializable extra, so every StoryItem in it must be serializable.
         * A null title is stored as null and shown as empty.
         */
        fun start(context: Context, title: String?, items: ArrayList<StoryItem>) {
            context.startActivity(
                Intent(context, GalleryActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_ITEMS, items)
            )
        }
    }
}
