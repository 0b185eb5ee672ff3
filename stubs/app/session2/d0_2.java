// Plain stand-in for the Firebase sessions library's SessionDetails (not served here).
package app.session2;

/** A session: its id (a), the first session's id (b), its index (c) and start time in us (d). */
public final class d0_2 {

    public final String a;
    public final String b;
    public final int c;
    public final long d;

    public d0_2(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        this.a = sessionId;
        this.b = firstSessionId;
        this.c = sessionIndex;
        this.d = sessionStartTimestampUs;
    }
}
