/*
 * Holds one static Gson instance that callers share.
 */
package state;

import com.google.gson.Gson;

public abstract class SyncHolder {
    public static final Gson mutex = new Gson();
}
