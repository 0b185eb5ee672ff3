/*
 * Minimum bookmark-count steps, from None at 0 up to 100000. Each step exposes its threshold as
 * count.
 */
package app.search;

public enum BookmarkThreshold {
    None(0),
    B500(500),
    B1000(1000),
    B2000(2000),
    B5000(5000),
    B7500(7500),
    B10000(10000),
    B20000(20000),
    B50000(50000),
    B100000(100000);

    public final int count;

    BookmarkThreshold(int i) {
        this.count = i;
    }
}
