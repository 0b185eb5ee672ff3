// The event transport's TransportContext (stand-in xb.j) under the name that app.scheduler's
// classes use.
package app.transport;

public class EventContext extends xb.j {
    public EventContext(String backendName, byte[] extras, Priority priority) {
        super(backendName, extras, priority);
    }

    /** The backend that the events go to. */
    public String getBackendName() {
        return a;
    }
}
