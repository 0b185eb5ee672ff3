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

    /** As the image request's key builder (app.ui.support.SwitchSupplier kind 9): the key so far, a StringBuilder. */
    public Object v;

    /** The request whose key is built; null for the service client. */
    private request.ImageRequest request;

    /** The service client. */
    public k4() {
    }

    /** A key builder for request, started with the request's uri. */
    public k4(request.ImageRequest request) {
        this.request = request;
        this.v = new StringBuilder(request.uri.getValue());
    }

    /** Appends name=value as a query parameter of the key. */
    public void m(String name, String value) {
        StringBuilder key = (StringBuilder) v;
        key.append(key.indexOf("?") < 0 ? '?' : '&').append(name).append('=').append(value);
    }

    /** Appends the request's transformations, when it has any. */
    public void o() {
        java.util.List<?> transformations = request.getOptions().transformations;
        if (transformations != null && !transformations.isEmpty()) {
            StringBuilder names = new StringBuilder();
            for (Object transformation : transformations) {
                if (names.length() > 0) names.append(',');
                names.append(transformation);
            }
            m("_transformations", names.toString());
        }
    }

    /** The parts that the shipped key builder appended after the cache policies (its decoders,
     * interceptors and listeners): this build's ImageRequest holds none of them, so they add nothing. */
    public void j() {
    }

    public void h() {
    }

    public void n() {
    }

    /** Records network (null when the network was lost) as the client's current network. */
    public static void a(k4 client, Network network) {
        client.network = network;
    }
}
