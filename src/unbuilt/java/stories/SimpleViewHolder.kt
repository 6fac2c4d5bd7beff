/*
 * Binds a story to the plain text layout, applies the binding at once, and opens the story's
 * article when the row is tapped.
 */
package stories

import com.bravevan.domain.model.newStory.NewStory
import common.BaseViewHolder
import app.ui.newstory.StoryTextBinding
import navigation.ArticleOpener

class SimpleViewHolder(
    val binding: StoryTextBinding,
    val openArticle: ArticleOpener
) : BaseViewHolder(binding.root) {

    override fun bind(story: NewStory) {
        binding.setStory(story)
        binding.executePendingBindings()
        itemView.setOnClickListener { openArticle(story) }
    }
}
