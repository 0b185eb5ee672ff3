// Plain stand-in for the event transport's TransportContext (library internals that only a shipped
// build holds): where a batch of events goes.
package xb;

import java.util.Arrays;

/** A destination: backend name {@code a}, backend extras {@code b}, priority {@code c}. */
public class j {

    /** How urgently events for a destination are sent. */
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    public final String a;
    public final byte[] b;
    public final Priority c;

    public j(String backendName, byte[] extras, Priority priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof j)) {
            return false;
        }
        j other = (j) o;
        return a.equals(other.a) && Arrays.equals(b, other.b) && c == other.c;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + Arrays.hashCode(b)) * 31 + c.hashCode();
    }

    @Override
    public String toString() {
        return "TransportContext(" + a + ", " + c + ")";
    }
}
