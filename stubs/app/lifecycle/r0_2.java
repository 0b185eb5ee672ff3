// Plain stand-in for the analytics library's network-request callback (the analytics SDK is not
// served), with its method under the shipped build's name e.
package app.lifecycle;

import java.util.List;
import java.util.Map;

/** Told how an analytics network request ended. */
public interface r0_2 {

    /**
     * tag names the request, status is the HTTP status, exception the failure or null, body and
     * headers what the server sent.
     */
    void e(String tag, int status, Throwable exception, byte[] body, Map<String, List<String>> headers);
}
