// Plain stand-in for a networking-stack internal (the HttpEngine-to-Cronet UrlRequest.Callback
// bridge, held only by a shipped build): a is the wrapped callback, b the request that it serves.
package ok;

import java.nio.ByteBuffer;

/** The bridge from one request's events to the wrapped callback. */
public class k_2 {
    /** The wrapped callback: n for onReadCompleted, p for onRedirectReceived. */
    public interface Callback {
        void n(Object request, Object responseInfo, ByteBuffer buffer);

        void p(Object request, Object responseInfo, String newLocationUrl);
    }

    public final Callback a;
    public final Object b;

    public k_2(Callback a, Object b) {
        this.a = a;
        this.b = b;
    }
}
