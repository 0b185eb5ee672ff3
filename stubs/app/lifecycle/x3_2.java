// Plain stand-in for the analytics service's upload handler (the analytics SDK is not served):
// O receives how an upload request ended, under the shipped build's name.
package app.lifecycle;

import android.util.Log;
import java.util.List;
import java.util.Map;

/** Takes the outcome of the analytics uploads. */
public class x3_2 {

    /** The HTTP status of the last upload, or 0 when none has ended. */
    public int lastStatus;

    /** Records the outcome of the upload [tag]: its status, failure, body and headers. */
    public void O(String tag, int status, Throwable exception, byte[] body, Map<String, List<String>> headers) {
        lastStatus = status;
        if (exception != null || status < 200 || status >= 300) {
            Log.w("FA", "Upload failed: " + tag + ", status " + status, exception);
        } else {
            Log.v("FA", "Upload succeeded: " + tag + ", " + (body == null ? 0 : body.length) + " bytes");
        }
    }
}
