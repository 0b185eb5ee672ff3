// Stands in for the event-transport library's clock (not served); app.compat.SheetHost only passes
// it on to transport.TransportService.
package transport;

/** A clock that a transport.TransportService reads. */
public interface ClockSource {
}
