// Stand-in for kotlin.text.StringsKt under the shipped build's name (G0 isBlank, v0 contains,
// e1 trim, c1 take), over the real functions.
package si;

import kotlin.text.StringsKt;

public final class n_2 {

    private n_2() {
    }

    /** isBlank: true when s is empty or holds only whitespace. */
    public static boolean G0(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    /** contains: true when other occurs in s, ignoring case when ignoreCase is set. */
    public static boolean v0(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** trim: s without leading and trailing whitespace. */
    public static CharSequence e1(CharSequence s) {
        return StringsKt.trim(s);
    }

    /** take: the first n characters of s (all of it when shorter). */
    public static String c1(int n, String s) {
        return StringsKt.take(s, n);
    }
}
