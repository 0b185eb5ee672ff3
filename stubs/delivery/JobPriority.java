// Stands in for the event transport's priorities (library internals that only a shipped build
// holds).
package delivery;

/** How soon an event should be sent. */
public enum JobPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
