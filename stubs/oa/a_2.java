// Stand-in for the image library's weak handle on an oa.b_2 (the image library is not served).
package oa;

import java.lang.ref.WeakReference;

/** A handle that reaches its object only while something else keeps it alive. */
public final class a_2 {
    public final WeakReference<b_2> reference;

    public a_2(WeakReference<b_2> reference) {
        this.reference = reference;
    }
}
