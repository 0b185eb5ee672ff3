// Stands in for the event-transport library's value provider (not served); app.compat.SheetHost
// only passes it on to transport.TransportService.
package providers;

/** Provides a value to a transport.TransportService. */
public interface ValueProvider {
}
