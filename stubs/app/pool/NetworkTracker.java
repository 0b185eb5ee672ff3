// Stands in for WorkManager's network state tracker for API 24 and later (work-runtime keeps its
// connectivity manager private), over the library's public ConstraintTracker: its network
// callback is app.network.NetworkStateListener of kind 4, which rereads the state from manager.
package app.pool;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.network.NetworkStateListener;
import app.work.constraint.NetworkState;

/** Tracks the state of the default network and hands each change to the tracker's listeners. */
public final class NetworkTracker extends ConstraintTracker<NetworkState> {

    public final ConnectivityManager manager;
    private final NetworkStateListener callback = new NetworkStateListener(4, this);

    public NetworkTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        manager = (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkState readSystemState() {
        return NetworkStateLog.getActiveNetworkState(manager);
    }

    @Override
    public void startTracking() {
        try {
            Logger.get().debug(NetworkStateLog.TAG, "Registering network callback");
            manager.registerDefaultNetworkCallback(callback);
        } catch (IllegalArgumentException | SecurityException e) {
            // Registering fails when the app lacks the network state permission or has too many
            // callbacks; the tracker then keeps the state that it last read.
            Logger.get().error(NetworkStateLog.TAG, "Received exception while registering network callback", e);
        }
    }

    @Override
    public void stopTracking() {
        try {
            Logger.get().debug(NetworkStateLog.TAG, "Unregistering network callback");
            manager.unregisterNetworkCallback(callback);
        } catch (IllegalArgumentException | SecurityException e) {
            Logger.get().error(NetworkStateLog.TAG, "Received exception while unregistering network callback", e);
        }
    }
}
