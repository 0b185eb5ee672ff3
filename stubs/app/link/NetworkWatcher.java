// Stands in for the network stack's watcher of the default network (a Cronet internal that only a
// shipped build holds): app.network.NetworkStateListener of kind 3 asks it to refresh on every
// network change, and it does so only while isWatching is set.
package app.link;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Follows the transport of the default network and tells its observer when it changes. */
public final class NetworkWatcher {

    /** Told the new transport (a NetworkCapabilities.TRANSPORT_* value, or NONE). */
    public interface Observer {
        void onConnectionTypeChanged(int transport);
    }

    /** No default network, or one with none of the transports below. */
    public static final int NONE = -1;

    private static final int[] TRANSPORTS = {
        NetworkCapabilities.TRANSPORT_ETHERNET,
        NetworkCapabilities.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_CELLULAR,
        NetworkCapabilities.TRANSPORT_BLUETOOTH,
        NetworkCapabilities.TRANSPORT_VPN,
    };

    /** Set while changes are followed; refresh does nothing for the callback otherwise. */
    public volatile boolean isWatching;

    private final ConnectivityManager manager;
    private final Observer observer;
    private int transport = NONE;

    public NetworkWatcher(ConnectivityManager manager, Observer observer) {
        this.manager = manager;
        this.observer = observer;
    }

    /** Rereads the default network's transport; the observer hears of it only when it changed. */
    public void refresh() {
        int current = currentTransport();
        synchronized (this) {
            if (current == transport) {
                return;
            }
            transport = current;
        }
        observer.onConnectionTypeChanged(current);
    }

    private int currentTransport() {
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return NONE;
        }
        for (int t : TRANSPORTS) {
            if (capabilities.hasTransport(t)) {
                return t;
            }
        }
        return NONE;
    }
}
