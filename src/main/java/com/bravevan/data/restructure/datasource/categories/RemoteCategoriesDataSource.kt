/*
 * Retrofit service with one suspend GET that loads the category navigation feed from a fixed
 * absolute URL.
 */
package com.bravevan.data.restructure.datasource.categories

import com.bravevan.data.restructure.remote.response.category.RemoteCategoryWrapper

import retrofit2.http.GET

interface RemoteCategoriesDataSource {

    @GET("https://feeds.example/navigation/nj/native-apps-team-yankees/")
    suspend fun getCategories(): RemoteCategoryWrapper
}
