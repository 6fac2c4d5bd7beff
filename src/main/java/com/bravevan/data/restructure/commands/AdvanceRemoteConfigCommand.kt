/*
 * Fetches the remote configuration and returns it only when its audit timestamp is newer than the
 * one saved in Prefs, saving that newer timestamp; otherwise returns null.
 */
package com.bravevan.data.restructure.commands

import com.bravevan.data.restructure.datasource.configuration.RemoteConfigurationDataSource
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.data.restructure.remote.response.configuration.ConfigurationWrapper
import com.bravevan.data.restructure.utils.convertToTimestamp

class AdvanceRemoteConfigCommand(private val remoteDataSource: RemoteConfigurationDataSource, private val prefs: Prefs) {

    suspend fun execute(): ConfigurationWrapper? {
        val url = "https://s3.amazonaws.com/app-config.example/team-config.json"
        val wrapper = remoteDataSource.getBy(url)
        val current = wrapper.remoteAudit?.updated.convertToTimestamp()
        val cached = prefs.configurationLastModified
        // The comparison is strict, so an equal timestamp returns null and a repeat call after an
        // update yields null.
        return if (current > cached) {
            prefs.configurationLastModified = current
            wrapper
        } else {
            null
        }
    }
}
