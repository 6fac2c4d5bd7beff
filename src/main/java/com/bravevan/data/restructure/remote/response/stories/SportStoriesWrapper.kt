package com.bravevan.data.restructure.remote.response.stories

import com.squareup.moshi.Json

/** The team section's front on the feeds host: the section and its stories. */
data class SportStoriesWrapper(
    val section: Section? = null,
    @Json(name = "content_elements") val contentElements: List<RemoteStoryItem>? = null
)
