// Plain stand-in for the Firebase sessions library's SessionSubscriber.SessionDetails (the library is
// not served here): the new session's id that subscribers are told of.
package lg;

/** The details of a session change. */
public final class e_2 {

    public final String a;

    public e_2(String sessionId) {
        this.a = sessionId;
    }

    @Override
    public String toString() {
        return "SessionDetails(sessionId=" + a + ")";
    }
}
