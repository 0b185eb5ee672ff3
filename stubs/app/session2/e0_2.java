// Plain stand-in for the Firebase sessions library's SessionEvent (not served here): a session
// start event as the event transport sends it.
package app.session2;

import kg.l0_2;

/** A session start event: the session and the application it ran in. */
public final class e0_2 {

    public final String eventType = "SESSION_START";
    public final l0_2 sessionData;
    public final f0_2.ApplicationInfo applicationInfo;

    public e0_2(l0_2 sessionData, f0_2.ApplicationInfo applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }
}
