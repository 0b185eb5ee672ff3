// Stands in for the event-transport library's health monitor (not served); app.compat.SheetHost
// only passes it on to transport.TransportService.
package common;

/** Watches a transport.TransportService. */
public interface Monitor {
}
