/*
 * Checks NetworkMonitor against Robolectric's ConnectivityManager shadow. Constructing the monitor
 * registers exactly one network callback. Each onLost and onAvailable then reaches the listener as
 * false and true, in that order. shutdown unregisters the callback.
 */
package app.network

import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    @Test
    fun reportsEachChangeUntilShutDown() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val seen = mutableListOf<Boolean>()
        val monitor = NetworkMonitor(manager, NetworkChecker.Listener { seen.add(it) })
        val callbacks = shadowOf(manager).networkCallbacks
        assertEquals(1, callbacks.size)
        val network = ShadowNetwork.newInstance(7)
        // The shadow's networks are replaced by one connected Wi-Fi network, so the manager
        // reports it as connected when onAvailable arrives.
        shadowOf(manager).clearAllNetworks()
        shadowOf(manager).addNetwork(network, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The looper is never idled before the assertion, so the listener must be called within
        // each callback invocation.
        callbacks.first().onLost(network)
        callbacks.first().onAvailable(network)
        assertEquals(listOf(false, true), seen)
        monitor.shutdown()
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }
}
