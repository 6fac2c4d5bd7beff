/*
 * Runs a story search for the query on the app's website, asking for twenty results, and maps each
 * result to a StoryItem row.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.data.restructure.datasource.search.RemoteSearchDataSource
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.toStoryItem

class SearchRepository(private val remoteSearchDataSource: RemoteSearchDataSource) {

    /** Stories whose headline, summary or text contain the query, newest first. */
    suspend fun search(query: String): List<StoryItem> =
        remoteSearchDataSource.getSearchBy(mapOf("q" to query, "website" to WEBSITE, "size" to 20))
            .map { it.toStoryItem() }
}
