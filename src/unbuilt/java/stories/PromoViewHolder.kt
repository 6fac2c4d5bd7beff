/*
 * Shows a story's title, using customTitle whenever it is not null. Taps go through
 * StoryClickListener with operation 0, which opens the promo for a non-blank promoUrl and the
 * article otherwise.
 */
package stories

import com.bravevan.domain.model.newStory.NewStory
import common.BaseViewHolder
import app.ui.newstory.TextStoryBinding
import navigation.ArticleOpener
import promo.PromoOpener

class PromoViewHolder(
    val binding: TextStoryBinding,
    val openArticle: ArticleOpener,
    val openPromo: PromoOpener
) : BaseViewHolder(binding.root) {

    override fun bind(story: NewStory) {
        binding.executePendingBindings()
        val title = story.customTitle ?: story.title
        binding.titleText.text = title
        itemView.setOnClickListener(StoryClickListener(this, story, 0))
    }
}
