// Stands in for a library's interval holder that app.compat.SheetHost creates in mode 6.
package timing;

/** A span of time in milliseconds. */
public final class Interval {

    public final long millis;

    public Interval(long millis) {
        this.millis = millis;
    }
}
