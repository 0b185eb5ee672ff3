// Stand-in for the shipped build's copy of the HTTP stack's client name (OkHttp's okHttpName, which
// is internal to OkHttp's Kotlin code and so can only be read from Java).
package netutil;

import okhttp3.internal.Util;

/** The HTTP client's name, as its threads and tasks are named. */
public final class ClientNames {

    public static final String clientName = Util.okHttpName;

    private ClientNames() {
    }
}
