// Plain stand-in for Play Core's ReviewInfo (com.google.android.play:review, not served here):
// k the confirmation intent, v whether the flow is a no-op.
package qe;

import android.app.PendingIntent;

/** What a review request gave back. */
public class b_2 {
    public final PendingIntent k;
    public final boolean v;

    public b_2(PendingIntent k, boolean v) {
        this.k = k;
        this.v = v;
    }
}
