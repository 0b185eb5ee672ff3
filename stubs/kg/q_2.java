// Plain stand-in for the Firebase sessions library's InstallationId (not served here): the app
// installation's id (a) and auth token (b), read from the installations service.
package kg;

/** An installation's id and auth token. */
public final class q_2 {

    /** The installations service: the installation's id and a current auth token. */
    public interface Installations {
        String id();

        String token();
    }

    /** Reads an installation id. */
    public static final class Factory {

        /** Each part that cannot be read is empty. */
        public q_2 a(Installations installations) {
            String fid;
            try {
                fid = installations.id();
            } catch (RuntimeException e) {
                fid = "";
            }
            String token;
            try {
                token = installations.token();
            } catch (RuntimeException e) {
                token = "";
            }
            return new q_2(fid == null ? "" : fid, token == null ? "" : token);
        }
    }

    public static final Factory c = new Factory();

    public final String a;
    public final String b;

    public q_2(String fid, String authToken) {
        this.a = fid;
        this.b = authToken;
    }
}
