/*
 * Fetches the remote configuration document from a full URL given on each call, and parses it into
 * ConfigurationWrapper.
 */
package com.bravevan.data.restructure.datasource.configuration

import com.bravevan.data.restructure.remote.response.configuration.ConfigurationWrapper

import retrofit2.http.GET
import retrofit2.http.Url

interface RemoteConfigurationDataSource {

    @GET
    suspend fun getBy(@Url url: String): ConfigurationWrapper
}
