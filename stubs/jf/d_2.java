// Plain stand-in for Crashlytics' worker threads holder (library internals that only a shipped
// build holds; firebase-crashlytics is not served). androidx.room.k0_2 cases 5 to 7 are its
// thread checks: a background worker, a blocking worker, off the main thread.
package jf;

public final class d_2 {
}
