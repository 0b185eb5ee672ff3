/*
 * Holds the network tracker's log tag and builds one NetworkState snapshot from
 * ConnectivityManager. The snapshot has four flags: connected, validated, metered and not roaming,
 * each read from the active network at call time.
 */
package app.pool

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.work.constraint.NetworkState
import androidx.work.Logger
import androidx.work.impl.utils.getActiveNetworkCompat
import app.work.network.NetworkCapabilitiesCompat

abstract class NetworkStateLog {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

        @JvmStatic
        fun getActiveNetworkState(connectivityManager: ConnectivityManager): NetworkState {
            val info = connectivityManager.activeNetworkInfo
            val isConnected = info != null && info.isConnected
            var isValidated: Boolean
            // Reading capabilities may throw SecurityException; it is logged and validation counts
            // as false, so a snapshot is still returned instead of the exception escaping.
            try {
                val capabilities: NetworkCapabilities? = NetworkCapabilitiesCompat.get(connectivityManager, connectivityManager.getActiveNetworkCompat())
                // An active network with no capabilities also counts as not validated.
                isValidated = if (capabilities != null) {
                    NetworkCapabilitiesCompat.hasCapability(capabilities, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                } else {
                    false
                }
            } catch (exception: SecurityException) {
                Logger.get().error(TAG, "Unable to validate active network", exception)
                isValidated = false
            }

            val isMeterred = connectivityManager.isActiveNetworkMetered

            // With no network info this is false, so a missing network reports as roaming, not as
            // not roaming.
            val isNotRoaming = info != null && !info.isRoaming
            return NetworkState(isConnected, isValidated, isMeterred, isNotRoaming)
        }
    }
}
