package com.bravevan.data.restructure.remote.response.stories

import com.squareup.moshi.Json

/** A list of stories: the top stories feed and the published search. */
data class StoriesWrapper(
    @Json(name = "content_elements") val contentElements: List<RemoteStoryItem>? = null,
    val count: Int? = null
)
