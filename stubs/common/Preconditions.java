// Plain stand-in for Play services' Preconditions (com.google.android.gms.common.internal, not
// served here): the argument and thread checks that its task helpers make.
package common;

import android.os.Looper;

/** Checks that fail with an exception when an argument or the calling thread is wrong. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Returns value, or fails with message when it is null. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /** Fails with message when called on the main thread. */
    public static void checkNotMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Fails when called on a thread that runs a looper other than the main one. */
    public static void checkNotHandlerThread() {
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on a handler thread");
        }
    }
}
