package com.bravevan.myapplication.ui.navigation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.data.restructure.repository.ConfigurationEvent
import com.bravevan.data.restructure.repository.ConfigurationRepository

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ConfigurationViewModel(
    private val context: Application,
    private val configurationRepository: ConfigurationRepository,
    private val prefs: Prefs,
) : AndroidViewModel(context) {

    var isInit: Boolean = false
    val firebaseUpdatedLiveData = MutableLiveData<Pair<String, Boolean>>()
    val startSplashLiveData = MutableLiveData<Boolean>()
    val configUpdatedLiveData = MutableLiveData<Unit>()

    init {
        // Runs in parallel with the remote config fetch below; no order between the two coroutines
        // is guaranteed.
        viewModelScope.launch {
            configurationRepository.updateConfig()
        }

        viewModelScope.launch {
            configurationRepository.getRemoteConfig1()
            // Set only after the remote config fetch returns, so onResume does not check versions
            // before they are loaded.
            isInit = true
            if (configurationRepository.forceVersion.compareTo("4.1.6.1") > 0) {
                // A forced update is posted as not cancelable; the recommended one below is
                // cancelable, and a force warning takes precedence over it.
                broadcastWarning(configurationRepository.forceMessage, false)
            } else if (configurationRepository.recommendVersion.compareTo("4.1.6.1") > 0) {
                broadcastWarning(configurationRepository.recommendMessage, true)
            }
        }

        viewModelScope.launch {
            configurationRepository.event.collect {
                if (it == ConfigurationEvent.CONFIG_UPDATED) {
                    // postValue is used because collection may happen off the main thread.
                    configUpdatedLiveData.postValue(Unit)
                    startSplashLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Re-checks only the force version on each resume, so a dismissed recommendation is not shown
     * again.
     */
    fun onResume() {
        if (isInit)
            forceUpdate()
    }

    private fun forceUpdate() {
        if (configurationRepository.forceVersion.compareTo("4.1.6.1") > 0) {
            broadcastWarning(configurationRepository.forceMessage, false)
        }
    }

    private fun broadcastWarning(firebaseMessage: String, cancelable: Boolean = false) {
        firebaseUpdatedLiveData.postValue(Pair(firebaseMessage, cancelable))
    }

    /**
     * Wraps the stored value between "1Y" and "Y".
     */
    val CCPA get() = "1Y${prefs.adsUserInformation}Y"
    val dayMode get() = prefs.nightModeEnabled
}
