/*
 * RecyclerView adapter for a story's body. It uses each row's StoryItemType ordinal as the view
 * type, inflates the matching binding and view holder in onCreateViewHolder, and passes each item
 * to that holder's bind. Content arrives through ListAdapter.submitList, which diffs old and new
 * lists with StoryItemListDiffUtil off the main thread and dispatches only the changes.
 */
package com.bravevan.myapplication.ui.articles.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bravevan.articles.topstories.StoryItemListDiffUtil
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.myapplication.databinding.RowEmbedItemBinding
import com.bravevan.myapplication.databinding.RowGalleryItemBinding
import com.bravevan.myapplication.databinding.RowHeaderItemBinding
import com.bravevan.myapplication.databinding.RowImageviewItemBinding
import com.bravevan.myapplication.databinding.RowListItemBinding
import com.bravevan.myapplication.databinding.RowTextItemBinding
import com.bravevan.myapplication.ui.articles.details.viewholders.EmbedItemViewHolder
import com.bravevan.myapplication.ui.articles.details.viewholders.GalleryItemViewHolder
import com.bravevan.myapplication.ui.articles.details.viewholders.HeaderViewHolder
import com.bravevan.myapplication.ui.articles.details.viewholders.ImageItemViewHolder
import com.bravevan.myapplication.ui.articles.details.viewholders.ListItemViewHolder
import com.bravevan.myapplication.ui.articles.details.viewholders.RawHtmlItemViewHolder
import com.bravevan.myapplication.ui.articles.details.viewholders.TextItemViewHolder
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

/** The rows of one story: its header, then each body element in the row its type calls for. */
class ArticleDetailsAdapter : ListAdapter<StoryItem, BaseFeedViewHolder>(StoryItemListDiffUtil()) {

    /**
     * An item with a null type throws NullPointerException here. The ordinal is turned back into
     * the enum in onCreateViewHolder, and both sides read the same enum at runtime.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type!!.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Example: an IMAGE item reports IMAGE.ordinal, which indexes back to IMAGE here and picks
        // the image holder.
        return when (StoryItemType.values()[viewType]) {
            StoryItemType.HEADER -> HeaderViewHolder(RowHeaderItemBinding.inflate(inflater, parent, false))
            // RAW_HTML reuses row_text_item with its own holder, as the fallback branch does.
            StoryItemType.RAW_HTML -> RawHtmlItemViewHolder(RowTextItemBinding.inflate(inflater, parent, false))
            // attachToRoot false, because RecyclerView attaches the row itself.
            StoryItemType.IMAGE -> ImageItemViewHolder(RowImageviewItemBinding.inflate(inflater, parent, false))
            StoryItemType.GALLERY -> GalleryItemViewHolder(RowGalleryItemBinding.inflate(inflater, parent, false))
            StoryItemType.LIST -> ListItemViewHolder(RowListItemBinding.inflate(inflater, parent, false))
            StoryItemType.EMBED -> EmbedItemViewHolder(RowEmbedItemBinding.inflate(inflater, parent, false))
            else -> TextItemViewHolder(RowTextItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * getItem reads the list most recently applied by submitList.
     */
    override fun onBindViewHolder(holder: BaseFeedViewHolder, position: Int) = holder.bind(getItem(position))
}
