/*
 * Binds a story into the media card layout and hides the poll view. It shows the custom title when
 * one is set, and otherwise the plain title. It then installs an ArticleClickListener, so a tap
 * opens the promo link when the story has a non-blank promoUrl and opens the article otherwise.
 */
package stories

import android.view.View
import com.bravevan.domain.model.newStory.NewStory
import common.BaseViewHolder
import app.ui.newstory.MediaStoryBinding
import navigation.ArticleOpener
import promo.PromoOpener

class BadgeViewHolder(
    val binding: MediaStoryBinding,
    val openArticle: ArticleOpener,
    val openPromo: PromoOpener
) : BaseViewHolder(binding.root) {

    override fun bind(story: NewStory) {
        binding.executePendingBindings()
        val imagePlayIconVisibility = story.isVideo || story.isPlayable()

        // always false, so the poll view stays hidden
        val showMore = false
        val pollViewVisibility = if (imagePlayIconVisibility && showMore) View.VISIBLE else View.GONE
        binding.pollView.root.visibility = pollViewVisibility

        // Only a null customTitle falls back to title, so an empty custom title is still used.
        val title = story.customTitle ?: story.title
        binding.titleText.text = title

        itemView.setOnClickListener(ArticleClickListener(this, story))
    }

}
