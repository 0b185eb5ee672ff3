// Stands in for WorkManager's network capability helpers (work-runtime's NetworkApi21, which the
// library keeps internal), under the names that the app's copy of its network tracker calls.
package app.work.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Reads a network's capabilities. */
public final class NetworkCapabilitiesCompat {

    private NetworkCapabilitiesCompat() {
    }

    /** The capabilities of {@code network}, or null when there is no such network. */
    public static NetworkCapabilities get(ConnectivityManager manager, Network network) {
        return manager.getNetworkCapabilities(network);
    }

    /** Whether {@code capabilities} include {@code capability}. */
    public static boolean hasCapability(NetworkCapabilities capabilities, int capability) {
        return capabilities.hasCapability(capability);
    }
}
