// Stands in for the task that the image loader's network callback posts to the main thread
// (Glide keeps its connectivity monitor private): kind 0 tells the connectivity listener that the
// app.network.NetworkStateListener of kind 0 was made for whether a network is available.
package app.network;

import com.bumptech.glide.manager.ConnectivityMonitor;

/** Hands one availability change to the listener's target on the thread that runs it. */
public final class AvailabilityTask implements Runnable {

    private final NetworkStateListener listener;
    private final boolean available;
    private final int kind;

    public AvailabilityTask(NetworkStateListener listener, boolean available, int kind) {
        this.listener = listener;
        this.available = available;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("No availability task of kind " + kind);
        }
        ((ConnectivityMonitor.ConnectivityListener) listener.getTarget()).onConnectivityChanged(available);
    }
}
