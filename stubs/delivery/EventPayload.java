// Stands in for the event transport's event (library internals that only a shipped build holds).
package delivery;

/** One event for the transport: its payload and its priority. */
public class EventPayload {

    public final Object payload;
    public final JobPriority priority;

    public EventPayload(Object payload, JobPriority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.payload = payload;
        this.priority = priority;
    }
}
