// Plain stand-in for the image library's thread checks (not served here): d fails on the main
// thread, where the request chain must not run.
package qa;

import android.os.Looper;

public final class l_2 {
    private l_2() {
    }

    public static void d(Object chain) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This method must be executed in the work thread: " + chain);
        }
    }
}
