// Plain stand-in for a library internal that only a shipped build holds, merged there with other
// classes under one name; kind selects the role. Kind 0 is the instance that every ig.b_2 shares,
// made once and kept in w.
package ig;

/** A shared part whose role is chosen by {@code kind}. */
public final class c_2 {

    /** The one shared instance of kind 0, once it has been made. */
    public static volatile c_2 w;

    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
