/*
 * Binds a story to the headline layout, writes its formatted date into the date view by hand, and
 * opens the story's article on tap.
 */
package stories

import com.bravevan.domain.model.newStory.NewStory
import common.BaseViewHolder
import app.ui.newstory.HeadlineBinding
import navigation.ArticleOpener

class HeadlineViewHolder(
    val binding: HeadlineBinding,
    val openArticle: ArticleOpener
) : BaseViewHolder(binding.root) {

    override fun bind(story: NewStory) {
        binding.setStory(story)
        binding.date.text = story.formattedDate()
        binding.executePendingBindings()
        itemView.setOnClickListener { openArticle(story) }
    }
}
