// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the supplier that hands out one group of flags.
package com.google.android.gms.internal.measurement;

/** Hands out the class that holds one group of flags, initialising it on first use. */
public class FlagGroupHolder {
    private final Class<?> group;

    protected FlagGroupHolder(Class<?> group) {
        this.group = group;
    }

    /** The flag group, with its static flags set up. */
    public Class<?> get() {
        try {
            Class.forName(group.getName(), true, group.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return group;
    }
}
