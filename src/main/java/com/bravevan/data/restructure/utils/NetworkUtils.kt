/*
 * Shares one default-network callback among listeners. The callback is registered when the first
 * listener joins and unregistered when the last one leaves. Each network gain or loss is passed to
 * every listener in the set at that moment.
 */
package com.bravevan.data.restructure.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.CopyOnWriteArraySet

interface NetworkUtils {
    fun addNetWorkListener(listener: NetworkUtilsImpl.NetWorkListener)
    fun removeNetWorkListener(listener: NetworkUtilsImpl.NetWorkListener)
}

/**
 * Tells listeners when the default network comes and goes; a listener added while there is no
 * network hears onDisConnected at once.
 */
class NetworkUtilsImpl(context: Context) : NetworkUtils {

    interface NetWorkListener {
        fun onConnected()
        fun onDisConnected()
    }

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * A copy-on-write set, so the system callback can iterate while listeners are added or removed
     * elsewhere; adding the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<NetWorkListener>()
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = listeners.forEach { it.onConnected() }
        override fun onLost(network: Network) = listeners.forEach { it.onDisConnected() }
    }

    override fun addNetWorkListener(listener: NetWorkListener) {
        if (listeners.isEmpty()) connectivityManager.registerDefaultNetworkCallback(callback)
        listeners.add(listener)
        // A listener that joins while connected hears nothing here; it learns of later changes
        // only through the callback.
        if (connectivityManager.activeNetwork == null) listener.onDisConnected()
    }

    override fun removeNetWorkListener(listener: NetWorkListener) {
        // Removing an absent listener returns false, so the callback stays registered.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
