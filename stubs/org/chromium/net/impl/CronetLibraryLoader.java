// Stands in for Cronet's library loader (org.chromium.net.impl.CronetLibraryLoader, internals that
// only a shipped build holds, under its shipped short member names). No native library is loaded:
// both waits are open from the start.
package org.chromium.net.impl;

import android.os.ConditionVariable;

public class CronetLibraryLoader {
    /** The loader's lock. */
    public static final Object a = new Object();
    /** Opened when the native library has loaded. */
    public static final ConditionVariable f = new ConditionVariable(true);
    /** Opened when the init thread has started. */
    public static final ConditionVariable g = new ConditionVariable(true);

    /** The value handed to the native init on the init thread. */
    public static int b() {
        return 0;
    }
}
