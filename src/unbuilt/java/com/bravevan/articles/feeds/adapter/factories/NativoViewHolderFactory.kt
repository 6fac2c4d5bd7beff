/*
 * Builds the view holder for Nativo ad rows. The view inflated by the adapter is wrapped in a
 * NativoAdView with the row_nativo_home layout. That wrapper's itemView, not the passed view,
 * becomes the root of a NativoViewHolder, which also receives the RecyclerView and section url.
 */
package com.bravevan.articles.feeds.adapter.factories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.articles.R
import com.bravevan.articles.feeds.adapter.nativo.NativoAdView
import com.bravevan.articles.feeds.adapter.viewholder.BaseFeedViewHolder
import com.bravevan.articles.topstories.viewholders.NativoViewHolder
import com.bravevan.data.restructure.ui.stories.StoryItem

class NativoViewHolderFactory : ViewHolderFactory {
    @Suppress("EmptyFunctionBlock")
    override fun create(
        recyclerView: RecyclerView,
        sectionUrl: String,
        view: View,
        openArticle: (StoryItem) -> Unit
    ): BaseFeedViewHolder {
        val itemView = NativoAdView(view, R.layout.row_nativo_home).itemView
        return NativoViewHolder(itemView, recyclerView, sectionUrl)
    }
}
