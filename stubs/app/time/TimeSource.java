// Stands in for the event transport's clock (datatransport's Clock; library internals that only a
// shipped build holds).
package app.time;

/** A clock: the current time in milliseconds. */
public interface TimeSource {
    long currentTime();
}
