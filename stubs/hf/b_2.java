// Plain stand-in for the crash reporting library's report with its session id (firebase-crashlytics
// is not served here): b is the session id, c the file that the report was read from.
package hf;

import java.io.File;

/** A crash report waiting to be sent: the session it belongs to and its file. */
public final class b_2 {

    public final String b;
    public final File c;

    public b_2(String sessionId, File reportFile) {
        this.b = sessionId;
        this.c = reportFile;
    }
}
