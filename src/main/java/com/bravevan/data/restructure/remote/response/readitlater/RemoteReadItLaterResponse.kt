package com.bravevan.data.restructure.remote.response.readitlater

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem

/** The user's saved stories, newest first; save and remove answer with the updated list. */
data class RemoteReadItLaterResponse(val stories: List<RemoteStoryItem>? = null)
