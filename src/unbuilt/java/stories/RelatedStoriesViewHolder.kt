/*
 * Fills the related stories container with one inflated card per related story. Each card shows
 * the item's formatted date in its title view and the item's body text with clickable links.
 * Tapping either view opens that related item's article. The container is cleared before it is
 * refilled and is hidden when the list is empty or RelatedStoriesConfig is disabled.
 */
package stories

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bravevan.domain.model.newStory.NewStory
import common.BaseViewHolder
import app.ui.newstory.RelatedStoriesBinding
import links.LinkTransformationMethod
import navigation.ArticleOpener
import settings.RelatedStoriesConfig

class RelatedStoriesViewHolder(
    val binding: RelatedStoriesBinding,
    val openArticle: ArticleOpener
) : BaseViewHolder(binding.root) {

    override fun bind(story: NewStory) {
        val relatedStoryList = story.relatedStories
        // A null list also passes this check: the container is shown and cleared, and nothing is
        // added.
        if (relatedStoryList?.isEmpty() != true && RelatedStoriesConfig.isEnabled()) {
            binding.relatedStoriesLL.visibility = View.VISIBLE
            val storyItemContainer = binding.relatedStoriesLL
            // because of view reuse and these items being added manually you cannot traverse containers
            // that have them without removing them all first, or else you'll get double of what was there before
            // when you reload after scrolling
            storyItemContainer.removeAllViews()
            val inflater = LayoutInflater.from(binding.root.context)

            val relatedStories = story.relatedStories
            relatedStories?.forEach { item: NewStory ->
                // related item card with a title and a body text
                val storyTextView = inflater.inflate(2131558697, null)
                val relatedStoryTitle = storyTextView.findViewById<TextView>(2131362805)
                val relatedStoryBody = storyTextView.findViewById<TextView>(2131362810)

                // Each card's view id comes from the item's hashCode, so items with equal hash
                // codes get the same id.
                storyTextView.id = item.hashCode()
                relatedStoryBody.transformationMethod = LinkTransformationMethod()
                relatedStoryBody.movementMethod = LinkMovementMethod.getInstance()
                relatedStoryBody.text = item.bodyText(relatedStoryTitle.context)
                // The title view holds the formatted date, not the story's title.
                relatedStoryTitle.text = item.formattedDate()

                relatedStoryBody.setOnClickListener { openArticle(item) }
                relatedStoryTitle.setOnClickListener { openArticle(item) }

                val outValue = TypedValue()
                // One resolved background id is shared by both views of the card.
                binding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

                relatedStoryTitle.setBackgroundResource(outValue.resourceId)
                relatedStoryBody.setBackgroundResource(outValue.resourceId)

                storyItemContainer.addView(storyTextView)
            }
        } else {
            binding.relatedStoriesLL.visibility = View.GONE
        }
    }
}
