// Plain stand-in for the Firebase sessions library's component registrar (firebase-sessions is
// not served here): a to f are its component factories under the shipped build's names. The
// components that they make are the sessions library's own classes, which this build does not
// have, so each factory says so instead of making one.
package com.google.firebase.sessions;

import androidx.lifecycle.c_2;

/** The sessions library's component factories, each given the components container. */
public final class FirebaseSessionsRegistrar {

    private FirebaseSessionsRegistrar() {
    }

    public static Object a(c_2 container) {
        return make("a", container);
    }

    public static Object b(c_2 container) {
        return make("b", container);
    }

    public static Object c(c_2 container) {
        return make("c", container);
    }

    public static Object d(c_2 container) {
        return make("d", container);
    }

    public static Object e(c_2 container) {
        return make("e", container);
    }

    public static Object f(c_2 container) {
        return make("f", container);
    }

    private static Object make(String factory, c_2 container) {
        if (container == null) {
            throw new NullPointerException("container is null");
        }
        throw new UnsupportedOperationException(
                "Sessions component " + factory + " needs firebase-sessions, which is not in this build");
    }
}
