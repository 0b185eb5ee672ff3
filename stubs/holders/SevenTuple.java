// Stands in for the event-transport library's factory state (not served): the seven collaborators
// from which app.compat.SheetHost.create() builds a transport.TransportService.
package holders;

/** Seven values held together. */
public final class SevenTuple {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public SevenTuple(Object first, Object second, Object third, Object fourth, Object fifth,
            Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
