// Stands in for the analytics runtime's screen record (library internals that only a shipped
// build holds): one activity's screen, its id, name and the screen it was reached from.
package app.lifecycle;

public final class Screen {
    public final long id;
    public final String name;
    public final String referrerName;

    public Screen(long id, String name, String referrerName) {
        this.id = id;
        this.name = name;
        this.referrerName = referrerName;
    }
}
