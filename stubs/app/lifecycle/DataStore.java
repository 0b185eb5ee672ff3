// Plain stand-in for the analytics SDK's data store of the measurement core (library internals that
// only a shipped build holds).
package app.lifecycle;

public class DataStore {
    /** The host that the store runs in (a MeasurementHost). */
    public Object host;

    public void checkReady() {
    }
}
