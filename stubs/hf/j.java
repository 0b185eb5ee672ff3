// Plain stand-in for the crash reporting library's app quality sessions store (firebase-crashlytics
// is not served here): a is the directory of the session files, b the current crash session id,
// c the app quality session id last recorded.
package hf;

import java.io.File;
import java.io.IOException;

/** Keeps the app quality session id beside the current crash session's files. */
public final class j {

    public final File a;
    public String b;
    public String c;

    public j(File sessionsDir) {
        this.a = sessionsDir;
    }

    /** Records [appQualitySessionId] for [sessionId] as an empty marker file "aqs.<id>" in its directory. */
    public static void a(File sessionsDir, String sessionId, String appQualitySessionId) {
        if (sessionsDir == null || sessionId == null) return;
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        try {
            new File(dir, "aqs." + appQualitySessionId).createNewFile();
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }
}
