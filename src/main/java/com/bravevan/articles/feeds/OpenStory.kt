package com.bravevan.articles.feeds

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.NavigationDirections

/** Opens [story] in the story details screen, which pages through the other stories of [list]. */
fun Fragment.openStory(list: List<StoryItem>, story: StoryItem) {
    // Stories without an id are dropped, because the details screen pages by id. The index is
    // taken in this filtered list so it matches the ids. Example: [A, no id, C], tap C → ids [A,
    // C], current 1. A story not found gives -1, which is coerced to 0, the first story.
    val stories = list.filter { !it.id.isNullOrEmpty() }
    findNavController().navigate(
        NavigationDirections.actionGlobalStoryDetailsFragment(
            stories.map { it.id!! }.toTypedArray(),
            stories.map { (it.isPremium ?: it.isPremiumTags).toString() }.toTypedArray(),
            stories.indexOf(story).coerceAtLeast(0),
            story.label.orEmpty()
        )
    )
}
