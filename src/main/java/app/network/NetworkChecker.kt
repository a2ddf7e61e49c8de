/*
 * A contract only; how connectivity is watched is left to each implementation.
 */
package app.network

/** Tells whether the device is online and reports each change. */
interface NetworkChecker {
    fun isConnected(): Boolean

    /** Stops the change reports. */
    fun shutdown()

    /**
     * As a fun interface, Listener can be given as a lambda that takes the new online state.
     */
    fun interface Listener {
        fun onChanged(hasInternet: Boolean)
    }
}
