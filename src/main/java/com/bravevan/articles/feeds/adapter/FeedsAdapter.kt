/*
 * Turns a list of StoryItem rows into feed view holders of several kinds, and
 * StoryItemListDiffUtil works out what changed on each submit. Each item's type is converted to an
 * int view type, and that int is an index into the FeedTypes array from feedsAdapterTypes().
 * onCreateViewHolder inflates that entry's layout and lets its factory build the holder, passing
 * the attached RecyclerView, the section url and the open-article callback.
 * onAttachedToRecyclerView must run before any holder is created, because the lateinit
 * recyclerView is read there.
 */
package com.bravevan.articles.feeds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.articles.feeds.adapter.viewholder.BaseFeedViewHolder
import com.bravevan.articles.topstories.StoryItemListDiffUtil
import com.bravevan.data.restructure.ui.stories.StoryItem

class FeedsAdapter(
    private val sectionUrl: String,
    private val openArticle: (StoryItem) -> Unit
) :
    ListAdapter<StoryItem, BaseFeedViewHolder>(StoryItemListDiffUtil()) {

    private lateinit var layoutInflater: LayoutInflater
    private lateinit var recyclerView: RecyclerView
    private val types: Array<FeedTypes> by lazy {
        feedsAdapterTypes()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        layoutInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseFeedViewHolder {
        val type = types[viewType]
        return type.factory.create(
            recyclerView = recyclerView,
            sectionUrl = sectionUrl,
            view = LayoutInflater.from(parent.context).inflate(type.layout, parent, false),
            openArticle = openArticle
        )
    }

    override fun onBindViewHolder(holder: BaseFeedViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // Throws NullPointerException when an item's type, or the value converted from it, is
        // null.
        return getItem(position).type?.convertStoryItemTypeToFeed()!!
    }

}
