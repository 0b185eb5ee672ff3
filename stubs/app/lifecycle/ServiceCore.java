// Plain stand-in for the analytics SDK's measurement core (library internals that only a shipped
// build holds): its data store, set up on first use.
package app.lifecycle;

public class ServiceCore {
    public DataStore store;

    public void ensureInitialized() {
    }

    /** Fails when a part of the core is missing. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
