// Plain stand-in for the event transport's LogEventDropped (library internals that only a shipped
// build holds).
package ac;

/** How many events were dropped for one reason. */
public final class d_2 {

    public final long eventsDroppedCount;
    public final c_2 reason;

    public d_2(long eventsDroppedCount, c_2 reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
