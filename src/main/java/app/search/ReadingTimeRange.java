/*
 * Four contiguous reading-time bands with inclusive bounds. For example, From10To59 spans 10 to
 * 59, and a null bound leaves that end open.
 */
package app.search;

public enum ReadingTimeRange {
    Under10(null, 9),
    From10To59(10, 59),
    From60To179(60, 179),
    Above180(180, null);

    public final Integer max;
    public final Integer min;

    ReadingTimeRange(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }
}
