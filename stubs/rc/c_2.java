// Stand-in for the services library's process helper that names the running process on
// releases without Application.getProcessName().
package rc;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Names the current process from /proc/self/cmdline. */
public final class c_2 {

    private c_2() {
    }

    /** The current process's name: the command line up to its first NUL, or null if unreadable. */
    public static String a() {
        byte[] buffer = new byte[256];
        int length = 0;
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            int read;
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
        } catch (IOException e) {
            return null;
        }
        int end = 0;
        while (end < length && buffer[end] != 0) {
            end++;
        }
        String name = new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        return name.isEmpty() ? null : name;
    }
}
