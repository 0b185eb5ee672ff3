// Stands in for the crash reporter's CommonUtils (firebase-crashlytics is not served): the two
// stream helpers that the cached-settings reader calls.
package utils;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Stream helpers. */
public final class CommonUtils {

    private CommonUtils() {}

    /** Reads the whole stream as UTF-8 text. */
    public static String streamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8);
        char[] buffer = new char[8192];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }

    /** Closes the stream if there is one; a failure to close is logged with the message. */
    public static void closeOrLog(Closeable c, String message) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
