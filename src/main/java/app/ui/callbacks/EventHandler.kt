package app.ui.callbacks

import android.os.Bundle
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.domain.model.ui.stories.StoryItemType
import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment
import com.bravevan.myapplication.ui.interest.recommendation.InterestRecommendationFragment
import common.ArticleNavigator
import dialogs.MessageDialog
import directions.SectionDirection
import app.navigation.handlers.SubscriptionFragment

// Shared one-argument callback; [kind] selects which behaviour runs on [target].
class EventHandler(val target: Any, val kind: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = target as AffiliateFragment

                (fragment.binding.recyclerView.adapter)?.notifyDataSetChanged()

                fragment.restartDialog.show()

                return Unit
            }
            1 -> {
                val key = o as String
                val source = target as Bundle
                // Returns true when the bundle lacks the key, so the result answers "missing", not
                // "present".
                return !source.containsKey(key)
            }
            2 -> {
                val fragment = target as InterestRecommendationFragment
                val navigator = ArticleNavigator.of(fragment)
                navigator.controller().navigate(SectionDirection("ALERTS"))
                return Unit
            }
            3 -> {
                val fragment = target as SubscriptionFragment
                fragment.refresh()
                return Unit
            }
            4 -> {
                val dialog = target as MessageDialog
                dialog.dismiss()
                return Unit
            }
            else -> {
                val article = o as StoryItem
                val fragment = target as FeedsFragment
                // Ad entries are dropped first so the indices passed on match article positions
                // only.
                val articles = fragment.feedAdapter.currentList
                    .filter { it.type != StoryItemType.AD && it.type != StoryItemType.PUBMATIC && it.type != StoryItemType.NIMBUS && it.type != StoryItemType.NATIVO }
                val mode = fragment.userService.isSubscribed()
                val articleId = article.id
                // Without a subscription only free stories and the tapped one stay in the list.
                val filteredList = if (!mode) articles.filter { (!it.isPremium && !it.isLocked()) || it.id == articleId }
                else articles
                val list = ArticleNavigator.of(fragment)
                list.openArticles(
                    articleIds = filteredList.map(StoryItem::id).toTypedArray(),
                    articleIdIndex = filteredList.withIndex().first { it.value.id == articleId }.index,
                    source = "undefined"
                )
                return Unit
            }
        }
    }
}
