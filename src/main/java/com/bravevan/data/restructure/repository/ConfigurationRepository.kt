package com.bravevan.data.restructure.repository

import com.bravevan.data.restructure.commands.AdvanceRemoteConfigCommand
import com.bravevan.data.restructure.configuration.RawConfiguration
import com.bravevan.data.restructure.datasource.configuration.RemoteConfigurationDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

enum class ConfigurationEvent { CONFIG_UPDATED }

/**
 * The remote configuration document (its URL from the bundled app_config): update warnings and the
 * subscription switch. Until it loads, and where it is silent, versions are "0" and messages empty,
 * so no warning shows.
 */
class ConfigurationRepository(
    private val remoteConfigCommand: AdvanceRemoteConfigCommand,
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource,
    private val rawConfiguration: RawConfiguration
) {
    var forceVersion: String = "0"
        private set
    var forceMessage: String = ""
        private set
    var recommendVersion: String = "0"
        private set
    var recommendMessage: String = ""
        private set
    private var subscriptionEnabled = false
    var adsEnabled = false
        private set

    /**
     * No replay and no buffer. Emit suspends until every current collector has the event. A
     * collector that subscribes later misses it.
     */
    private val _event = MutableSharedFlow<ConfigurationEvent>()
    val event: Flow<ConfigurationEvent> get() = _event

    /**
     * Applies the document when it is newer than the one seen last, then announces CONFIG_UPDATED:
     * the app runs on the newest configuration it could get, even when the check failed.
     */
    suspend fun updateConfig() {
        // A failed command is only logged, so CONFIG_UPDATED goes out either way.
        runCatching { remoteConfigCommand.execute() }.onFailure { Timber.w(it) }
        _event.emit(ConfigurationEvent.CONFIG_UPDATED)
    }

    suspend fun getRemoteConfig1() {
        // A failed fetch returns early and keeps every field as it was, without resetting to
        // defaults.
        val config = runCatching { remoteConfigurationDataSource.getBy(rawConfiguration.configurationUrl) }
            .onFailure { Timber.w(it) }.getOrNull() ?: return
        // A key missing from a fetched document resets its field to the default, so dropping a key
        // turns its warning or switch off.
        forceVersion = config.forceVersion ?: "0"
        forceMessage = config.forceMessage ?: ""
        recommendVersion = config.recommendVersion ?: "0"
        recommendMessage = config.recommendMessage ?: ""
        subscriptionEnabled = config.enableSubscription ?: false
        adsEnabled = config.adsEnabled ?: false
    }

    /**
     * subscriptionEnabled stays private, and callers read it only through this method.
     */
    fun enableSubscription(): Boolean = subscriptionEnabled
}
