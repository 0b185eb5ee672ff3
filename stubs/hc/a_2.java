// Plain stand-in for the event transport's PriorityMapping (library internals that only a shipped
// build holds).
package hc;

import xb.j;

/** The number that a priority is stored under, and back. */
public final class a_2 {

    private a_2() {
    }

    public static int a(j.Priority priority) {
        return priority.ordinal();
    }

    public static j.Priority b(int value) {
        j.Priority[] all = j.Priority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }
}
