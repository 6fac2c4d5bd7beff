/*
 * Retrofit service for a user's read-it-later list: one GET fetches the digest and two POSTs add a
 * story or mark it read, each keyed by the uid path segment, sending an Authorization header and
 * returning RemoteReadItLaterResponse.
 */
package com.bravevan.data.restructure.datasource.readitlater

import com.bravevan.data.restructure.remote.response.readitlater.RemoteReadItLaterResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RemoteReadItLaterDataSource {

    @GET("https://feeds.example/nj/user/{uid}/readitlater/digest")
    suspend fun refreshReadItLaterList(
        @Path("uid") uid: String,
        @Header("Authorization") auth: String
    ): RemoteReadItLaterResponse

    /**
     * The body defaults to an empty string, so callers usually pass only uid, story id and auth;
     * storyId fills the articleId segment.
     */
    @POST("https://feeds.example/nj/user/{uid}/article/{articleId}/readitlater")
    suspend fun saveStory(
        @Path("uid") uid: String,
        @Path("articleId") storyId: String,
        @Header("Authorization") auth: String,
        @Body task: String = ""
    ): RemoteReadItLaterResponse

    /**
     * Removal is a POST to the read endpoint, not a DELETE, with the same empty default body as
     * saveStory.
     */
    @POST("https://feeds.example/nj/user/{uid}/article/{articleId}/read")
    suspend fun removeStory(
        @Path("uid") uid: String,
        @Path("articleId") storyId: String,
        @Header("Authorization") auth: String,
        @Body task: String = ""
    ): RemoteReadItLaterResponse
}
