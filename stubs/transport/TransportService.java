// Stands in for the event-transport library's service (not served) that app.compat.SheetHost's
// factory builds: the collaborators it is made of.
package transport;

import common.Monitor;
import providers.ValueProvider;

/** The event transport: four providers, a wall clock, an uptime clock and a monitor. */
public final class TransportService {

    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final ClockSource wallClock;
    public final ClockSource uptimeClock;
    public final Monitor monitor;

    public TransportService(ValueProvider first, ValueProvider second, ValueProvider third,
            ValueProvider fourth, ClockSource wallClock, ClockSource uptimeClock, Monitor monitor) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.monitor = monitor;
    }
}
