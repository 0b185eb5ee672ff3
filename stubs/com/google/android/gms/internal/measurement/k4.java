// Plain stand-in for the shipped build's class k4 (R8 merged several small classes into that one
// name): the client object that the application hands to its screens as
// ServicesProvider.serviceClient (CommonHelpers.getFragmentServices), and the holder of the
// current network that app.network.NetworkStateListener of kind 2 reports to. That listener calls
// a(client, network) when a network becomes available or its capabilities change, and
// a(client, null) when it is lost; the client keeps the last network reported, null while none is.
package com.google.android.gms.internal.measurement;

import android.net.Network;

/** The application's service client, one per application. */
public final class k4 {

    /** The network last reported by the network callback; null after a loss. */
    private volatile Network network;

    /** Records network (null when the network was lost) as the client's current network. */
    public static void a(k4 client, Network network) {
        client.network = network;
    }
}
