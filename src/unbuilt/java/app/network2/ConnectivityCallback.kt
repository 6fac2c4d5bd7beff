/*
 * Turns Android network-capability callbacks into NetworkInfo snapshots and pushes each one to the
 * ConnectivityListener given at construction. The system calls onCapabilitiesChanged and onLost.
 * Each of them builds a new NetworkInfo, stores it in currentNetworkInfo and then notifies the
 * listener. getNetworkInfo returns whichever snapshot was stored last, which is a default
 * NetworkInfo until the first callback arrives. unregister detaches this callback from the
 * ConnectivityManager and logs an error instead of throwing when that fails.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.logging.LoggerProvider
import app.networkinfo.ConnectivityListener
import app.system.SdkVersionProvider
import com.datadog.android.v2.api.InternalLogger
import com.datadog.android.v2.api.context.NetworkInfo

class ConnectivityCallback(private val listener: ConnectivityListener) :
    ConnectivityManager.NetworkCallback(), ConnectivityProvider {

    /**
     * Its apiLevel() result decides whether onCapabilitiesChanged reads signalStrength at all.
     */
    private val sdkVersionProvider = SdkVersionProvider(12)
    /**
     * Both callbacks write this field and getNetworkInfo reads it.
     */
    private var currentNetworkInfo: NetworkInfo = NetworkInfo()

    override fun unregister(context: Context) {
        // The as? cast yields null instead of throwing when the service is absent or of another
        // type, so the branch below logs and returns without unregistering.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm == null) {
            LoggerProvider.logger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "We couldn't unregister the Network Callback",
                null
            )
            return
        }

        // Both catch branches only log, so unregister never passes an exception from the system
        // call on to its caller.
        try {
            cm.unregisterNetworkCallback(this)
        } catch (e: SecurityException) {
            LoggerProvider.logger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "We couldn't unregister the Network Callback",
                e
            )
        } catch (e: RuntimeException) {
            LoggerProvider.logger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "We couldn't unregister the Network Callback",
                e
            )
        }
    }

    override fun getNetworkInfo(): NetworkInfo = currentNetworkInfo

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // The checks run in a fixed order, so a network reporting several transports takes the
        // first match. For example, a network with both WIFI and CELLULAR maps to NETWORK_WIFI.
        val connectivity = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                NetworkInfo.Connectivity.NETWORK_WIFI

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                NetworkInfo.Connectivity.NETWORK_ETHERNET

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                NetworkInfo.Connectivity.NETWORK_CELLULAR

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ->
                NetworkInfo.Connectivity.NETWORK_BLUETOOTH

            else ->
                NetworkInfo.Connectivity.NETWORK_OTHER
        }
        // A bandwidth of zero or less counts as unknown and becomes null. For example, 0 gives
        // null and 1500 gives 1500L. The download value below follows the same rule.
        val uploadSpeed = (if (networkCapabilities.linkUpstreamBandwidthKbps > 0) {
            networkCapabilities.linkUpstreamBandwidthKbps
        } else {
            null
        })?.toLong()
        val downloadSpeed = (if (networkCapabilities.linkDownstreamBandwidthKbps > 0) {
            networkCapabilities.linkDownstreamBandwidthKbps
        } else {
            null
        })?.toLong()

        // Signal strength is read only when apiLevel() reports Q or higher. Int.MIN_VALUE is
        // treated as not reported and also gives null.
        val strength = if (
            sdkVersionProvider.apiLevel() >= Build.VERSION_CODES.Q &&
            networkCapabilities.signalStrength != Int.MIN_VALUE
        ) {
            networkCapabilities.signalStrength.toLong()
        } else {
            null
        }

        // The snapshot is stored before the listener is called, so a listener that calls
        // getNetworkInfo sees the new value.
        currentNetworkInfo = NetworkInfo(
            connectivity = connectivity,
            upKbps = uploadSpeed,
            downKbps = downloadSpeed,
            strength = strength
        )

        listener.onNetworkInfoChanged(currentNetworkInfo)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Only connectivity is set here, so speed and strength take NetworkInfo's defaults for the
        // disconnected state.
        currentNetworkInfo = NetworkInfo(connectivity = NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED)
        listener.onNetworkInfoChanged(currentNetworkInfo)
    }
}
