// Plain stand-in for Play Core's ReviewManager implementation (com.google.android.play:review,
// not served here): w is the handler that its result receivers run on.
package q3;

import android.os.Handler;
import android.os.Looper;

/** The in-app review manager. */
public class l_2 {
    public final Object w = new Handler(Looper.getMainLooper());
}
