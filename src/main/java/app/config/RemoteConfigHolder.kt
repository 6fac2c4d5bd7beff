package app.config

import com.bravevan.data.restructure.repository.ConfigurationRepository

/** Remote switches of the app, read from the configuration the app last loaded. */
class RemoteConfigHolder(private val configurationRepository: ConfigurationRepository) {
    /**
     * Asks the repository on every call; nothing is cached here.
     */
    fun isAdsEnabled(): Boolean = configurationRepository.adsEnabled
}
