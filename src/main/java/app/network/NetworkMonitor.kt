/*
 * Tracks internet connectivity with a ConnectivityManager network callback registered on
 * construction. On every network gained or lost, it reports whether any network still has
 * internet. shutdown unregisters the callback.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * The lint check is suppressed; the connectivity calls still need the ACCESS_NETWORK_STATE
 * permission at runtime.
 */
@SuppressLint("MissingPermission")
class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkChecker.Listener,
) : NetworkChecker {

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyNetworkChange(network, true)
        }

        override fun onLost(network: Network) {
            notifyNetworkChange(network, false)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
    }

    // The changed network takes the state reported by the callback, all others are queried.
    private fun notifyNetworkChange(network: Network, hasInternet: Boolean) {
        // For example, when Wi-Fi is lost while a cellular network still reports internet, the
        // listener receives true.
        val originalHasInternet = connectivityManager.allNetworks
            .any { if (it == network) hasInternet else hasInternet(it) }
        listener.onChanged(originalHasInternet)
    }

    override fun isConnected(): Boolean {
        return connectivityManager.allNetworks.any { hasInternet(it) }
    }

    /**
     * A network with no capabilities, such as one already gone, counts as having no internet.
     */
    private fun hasInternet(network: Network): Boolean =
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
