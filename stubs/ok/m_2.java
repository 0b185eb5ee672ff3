// Plain stand-in for a networking-stack internal (the HttpEngine-to-Cronet response-info
// converter, held only by a shipped build).
package ok;

import android.net.http.UrlResponseInfo;

/** Converts the platform's response info to the one that the wrapped callback gets. */
public final class m_2 {
    private m_2() {
    }

    /** The wrapped form of info (here the platform object itself). */
    public static Object x(UrlResponseInfo info) {
        return info;
    }
}
