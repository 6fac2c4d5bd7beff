/*
 * Binds a story to the card layout and opens its article when the card is tapped.
 */
package stories

import com.bravevan.domain.model.newStory.NewStory
import common.BaseViewHolder
import app.ui.newstory.CardBinding
import navigation.ArticleOpener

class CardViewHolder(
    val binding: CardBinding,
    val openArticle: ArticleOpener
) : BaseViewHolder(binding.root) {

    override fun bind(story: NewStory) {
        binding.setStory(story)
        // Applies the bound story now instead of on the next frame.
        binding.executePendingBindings()
        itemView.setOnClickListener { openArticle(story) }
    }
}
