/*
 * Keeps the app's startup configuration state and turns repository results into LiveData signals
 * for the navigation screens. Creation starts three separate coroutines. One refreshes the config.
 * One fetches the remote config and then posts any update warning. One forwards CONFIG_UPDATED
 * events. Each warning travels through firebaseUpdatedLiveData as a message paired with a
 * cancelable flag.
 */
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

    /**
     * Set only after getRemoteConfig1 returns, so onResume does not compare versions before the
     * remote values are loaded.
     */
    var isInit: Boolean = false
    val firebaseUpdatedLiveData = MutableLiveData<Pair<String, Boolean>>()
    val startSplashLiveData = MutableLiveData<Boolean>()
    val configUpdatedLiveData = MutableLiveData<Unit>()

    init {
        viewModelScope.launch {
            configurationRepository.updateConfig()
        }

        viewModelScope.launch {
            configurationRepository.getRemoteConfig1()
            isInit = true
            // The forced warning comes first and cannot be cancelled; the recommended warning is
            // shown only when no forced update applies.
            if (isNewerVersion(configurationRepository.forceVersion, "4.1.6.1")) {
                broadcastWarning(configurationRepository.forceMessage, false)
            } else if (isNewerVersion(configurationRepository.recommendVersion, "4.1.6.1")) {
                broadcastWarning(configurationRepository.recommendMessage, true)
            }
        }

        viewModelScope.launch {
            configurationRepository.event.collect {
                if (it == ConfigurationEvent.CONFIG_UPDATED) {
                    configUpdatedLiveData.postValue(Unit)
                    startSplashLiveData.postValue(false)
                }
            }
        }
    }

    fun onResume() {
        if (isInit)
            forceUpdate()
    }

    private fun forceUpdate() {
        if (isNewerVersion(configurationRepository.forceVersion, "4.1.6.1")) {
            broadcastWarning(configurationRepository.forceMessage, false)
        }
    }

    private fun broadcastWarning(firebaseMessage: String, cancelable: Boolean = false) {
        firebaseUpdatedLiveData.postValue(Pair(firebaseMessage, cancelable))
    }

    /**
     * The US privacy string: version 1, notice given, opted out of sale unless the reader lets ads
     * use their information, covered by the LSPA.
     */
    val CCPA get() = "1Y${if (prefs.adsUserInformation) "N" else "Y"}Y"
    val dayMode get() = prefs.nightModeEnabled
}

/** Compares dotted versions number by number, so "4.10.0" is newer than "4.9". */
internal fun isNewerVersion(version: String, than: String): Boolean {
    val a = version.split('.').map { it.toIntOrNull() ?: 0 }
    val b = than.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
        if (diff != 0) return diff > 0
    }
    // Equal versions, such as "4.1" and "4.1.0", are not newer.
    return false
}
