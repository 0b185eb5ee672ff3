// Stands in for the web-view library's chrome client state (library internals that only a shipped
// build holds): a pending geolocation request and where to report a denial.
package permission;

import android.content.Context;
import android.webkit.GeolocationPermissions;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** A page's pending geolocation request, its context and its UI controller. */
public class HitSpan {

    public final Reference<Context> contextRef;
    public final Reference<Recorder> hitRef;
    /** The callback of the pending request, or null. */
    public GeolocationPermissions.Callback geoCallback;
    /** The origin that asked, or null. */
    public String geoOrigin;

    public HitSpan(Context context, Recorder recorder) {
        this.contextRef = new WeakReference<>(context);
        this.hitRef = new WeakReference<>(recorder);
    }
}
