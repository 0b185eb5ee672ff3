// Stands in for the analytics runtime's screen reporting setting (library internals that only a
// shipped build holds).
package app.lifecycle;

public final class ScreenOptions {
    /** Whether screens are reported as activities change. */
    public volatile boolean active = true;

    public boolean isActive() {
        return active;
    }
}
