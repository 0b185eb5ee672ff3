// Plain stand-in for the Play services tasks API's Tasks (com.google.android.gms.tasks, not served
// here), with forResult under the shipped build's name r.
package a;

/** Ready-made tasks. */
public final class a_2 {
    private a_2() {
    }

    /** A task that has already succeeded with result. */
    public static ed.p_2 r(Object result) {
        ed.i source = new ed.i();
        source.b(result);
        return source.a;
    }
}
