// Plain stand-in for the crash reporting library's session subscriber (firebase-crashlytics is not
// served here): a is its data collection switch, b its app quality sessions store.
package hf;

/** The crash reporter as a session subscriber. */
public final class k_2 {

    /** Whether the crash reporter collects data on its own. */
    public interface Arbiter {
        boolean a();
    }

    public final Arbiter a;
    public final j b;

    public k_2(Arbiter a) {
        this(a, new j(null));
    }

    public k_2(Arbiter a, j b) {
        this.a = a;
        this.b = b;
    }
}
