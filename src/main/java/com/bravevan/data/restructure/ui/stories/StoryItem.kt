package com.bravevan.data.restructure.ui.stories

import com.bravevan.data.restructure.remote.response.stories.AdditionalProperties
import com.bravevan.data.restructure.remote.response.stories.Headlines
import com.bravevan.data.restructure.remote.response.stories.Taxonomy
import java.io.Serializable

/**
 * A story row in a list, a whole story (its body in elements), or one body element. url is the
 * story's page on the web site (for sharing and web fallbacks).
 */
data class StoryItem(
    val id: String? = null,
    val type: StoryItemType? = null,
    val headline: String? = null,
    val summary: String? = null,
    val image: String? = null,
    val content: String? = null,
    val label: String? = null,
    val url: String? = null,
    val isPremium: Boolean? = null,
    val isPremiumTags: Boolean = false,
    val isSaved: Boolean = false,
    val elements: List<StoryItem>? = null,
    val items: List<StoryItem>? = null,
    val headlines: Headlines? = null,
    val taxonomy: Taxonomy? = null,
    val additionalProperties: AdditionalProperties? = null
) : Serializable
