/*
 * Retrofit service whose single GET sends caller-built query parameters through QueryMap and
 * parses the reply as a list of stories.
 */
package com.bravevan.data.restructure.datasource.search

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RemoteSearchDataSource {

    @GET("https://www.news-site.example/arcio/ans")
    suspend fun getSearchBy(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): List<RemoteStoryItem>
}
