// Plain stand-in for the event store's PersistedEvent (library internals that only a shipped build
// holds).
package ec;

/** A stored event: its row id, its destination and the event. */
public final class b_2 {

    public final long id;
    public final xb.j transportContext;
    public final xb.i event;

    public b_2(long id, xb.j transportContext, xb.i event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
