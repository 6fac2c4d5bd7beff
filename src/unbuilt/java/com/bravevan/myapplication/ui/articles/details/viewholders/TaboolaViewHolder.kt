/*
 * Binds a row that hosts the Taboola widget carried on the story item. It reports ad visibility to
 * analytics and sizes both the widget and its container to twice the display height.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders

import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowTaboolaAdItemBinding
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder
import com.taboola.android.utils.SdkDetailsHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Date

class TaboolaViewHolder(
    val binding: RowTaboolaAdItemBinding
) : BaseFeedViewHolder(binding.root), KoinComponent {

    /**
     * Injected lazily through Koin, so it is resolved on first use inside bind.
     */
    private val analytics: Analytics by inject()
    override fun bind(item: StoryItem) {
        try {
            analytics.adVisible(Date())

            item.taboolaWidget?.layoutParams?.height =
                SdkDetailsHelper.getDisplayHeight(itemView.context) * 2
            binding.mainLayout.layoutParams.height = SdkDetailsHelper.getDisplayHeight(itemView.context) * 2
            // A recycled holder drops the widget of the item it showed before.
            binding.mainLayout.removeAllViews()
            binding.mainLayout.addView(item.taboolaWidget)
        } catch (e: IllegalStateException) {
            Timber.d("taboola exception ${e.localizedMessage}")
        }
    }
}
