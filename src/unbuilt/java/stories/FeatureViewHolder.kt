/*
 * Binds a story into the feature item layout, which has an avatar, a date line, a formatted title
 * and a count that is shown only for SECONDARY items. Tapping the header opens the story's
 * article. The content container is rebuilt on every bind with one linked text row per related
 * story, and each row opens the article of its own related item. The related rows are shown only
 * when RelatedStoriesConfig is enabled.
 */
package stories

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bravevan.domain.model.newStory.NewStory
import com.bravevan.domain.model.ui.stories.StoryItemType
import common.BaseViewHolder
import app.ui.newstory.StoryItemBinding
import links.LinkTransformationMethod
import navigation.ArticleOpener
import settings.RelatedStoriesConfig
import app.util.CommonUtils

class FeatureViewHolder(
    val binding: StoryItemBinding,
    val openArticle: ArticleOpener
) : BaseViewHolder(binding.root) {

    override fun bind(story: NewStory) {
        binding.setStory(story)
        binding.avatarImage.visibility = View.VISIBLE

        val imagePlayIconVisibility = story.isVideo || story.isPlayable()
        val footerLayout = binding.footerLayout
        val dateTV = binding.dateText

        val isShowPollStory = false // shows poll
        if (imagePlayIconVisibility && isShowPollStory) {
            footerLayout.visibility = View.VISIBLE
            dateTV.visibility = View.GONE
        } else {
            // The footer is hidden, and the date shows only when it is neither null nor blank;
            // otherwise the date view is hidden too.
            footerLayout.visibility = View.GONE
            val date = story.date
            if (!date.isNullOrBlank()) {
                dateTV.visibility = View.VISIBLE
                dateTV.text = date
            } else {
                dateTV.visibility = View.GONE
            }
        }
        // formatted title string with the content label and detail
        binding.titleText.text =
            binding.root.context.getString(
                2132017340,
                story.contentLabel ,
                story.contentDetail()
            )

        // Applies the bound story before the visibility and listener setup that follows.
        binding.executePendingBindings()
        var countVisibility: Int
        // Only SECONDARY items show the count, and every other item type hides it, so a recycled
        // view never keeps the previous story's visibility.
        if (story.itemType == StoryItemType.SECONDARY) {
            countVisibility = View.VISIBLE
        } else {
            countVisibility = View.GONE
        }

        binding.countText.visibility = countVisibility
        val headerLayout = binding.headerLayout
        headerLayout.setOnClickListener {
            openArticle(story)
        }

        val storyItemContainer = binding.contentLayout
        val relatedStories = story.relatedStories
        // This check passes when the list is non-empty or null. With a null list the container is
        // shown and cleared, and the loop adds nothing.
        if (relatedStories?.isEmpty() != true && RelatedStoriesConfig.isEnabled()) {
            storyItemContainer.visibility = View.VISIBLE
            // because of view reuse and these items being added manually you cannot traverse containers
            // that have them without removing them all first, or else you'll get double of what was there before
            // when you reload after scrolling
            storyItemContainer.removeAllViews()
            val inflater = LayoutInflater.from(binding.root.context)

            relatedStories?.forEach { item: NewStory ->
                // text item card with a single linked text view
                val storyTextView = inflater.inflate(2131558699, null)
                val tv = storyTextView.findViewById<TextView>(2131362806)
                // The movement method makes links inside the text clickable, while a tap elsewhere
                // on the row goes to the listener below.
                tv.transformationMethod = LinkTransformationMethod()
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv.text = item.bodyText(tv.context)
                tv.setLinkTextColor(CommonUtils.getAccentColor(binding.root.context))

                // The row opens the related item's article, not the parent story's.
                tv.setOnClickListener { openArticle(item) }
                val outValue = TypedValue()
                // Resolves the theme's selectableItemBackground so each row gives the theme's
                // pressed feedback; the lookup runs again for every row.
                binding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                tv.setBackgroundResource(outValue.resourceId)
                storyItemContainer.addView(storyTextView)
            }
        } else {
            storyItemContainer.visibility = View.GONE
        }
    }
}
