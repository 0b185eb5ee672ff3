// Stands in for Chromium's generated JNI entry points (internal.J.N, under their shipped hashed
// names); no native library is served, so the flag answers false and the init call does nothing.
package internal.J;

public class N {
    /** Whether the idle handler of the message loop is enabled. */
    public static boolean MnfJQqTB() {
        return false;
    }

    /** Native init of the networking stack on its init thread. */
    public static void MROCxiBo(int value) {
    }
}
