/*
 * Retrofit service for stories: fixed feed URLs for top and sport stories, a query-map search, and
 * three single-story lookups by id and website that differ in endpoint, query names and fields
 * requested.
 */
package com.bravevan.data.restructure.datasource.stories

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem
import com.bravevan.data.restructure.remote.response.stories.SportStoriesWrapper
import com.bravevan.data.restructure.remote.response.stories.StoriesWrapper

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RemoteStoriesDataSource {

    @GET("https://feeds.example/topstories/nj")
    suspend fun getTopStories(): StoriesWrapper

    @GET("https://feeds.example/section/nj/yankees/")
    suspend fun getSportTopStories(): SportStoriesWrapper

    /**
     * JvmSuppressWildcards keeps the map type as Map<String, Any> for Retrofit rather than a
     * wildcard type.
     */
    @GET("https://content-api.example/content/v4/search/published")
    suspend fun getStoriesBy(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): StoriesWrapper

    /**
     * Takes affiliate before story id, the reverse of getStoryBy, so positional calls can swap
     * them silently.
     */
    @GET("https://feeds.example/story")
    suspend fun getStoryBy2(
        @Query("website") affiliate: String,
        @Query("id") storyId: String
    ): RemoteStoryItem

    @GET("https://content-api.example/content/v4/stories")
    suspend fun getStoryBy(
        @Query("_id") storyId: String,
        @Query("website") affiliate: String
    ): RemoteStoryItem

    /**
     * By default asks only for publish date and revision id, which is enough to compare revisions
     * without loading the whole story.
     */
    @GET("https://content-api.example/content/v4")
    suspend fun getStoryRevBy(
        @Query("_id") storyId: String,
        @Query("website") affiliate: String,
        @Query("included_fields") fields: String = "publish_date,revision.revision_id"
    ): RemoteStoryItem
}
