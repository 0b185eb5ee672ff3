/*
 * Maps each date range unit to a java.time ChronoUnit, so a range length in that unit can be
 * applied with java.time arithmetic.
 */
package app.search;

import java.time.temporal.ChronoUnit;

public enum DateRangeUnit {
    Day(ChronoUnit.DAYS),
    Week(ChronoUnit.WEEKS),
    Month(ChronoUnit.MONTHS),
    Year(ChronoUnit.YEARS);

    public final ChronoUnit unit;

    DateRangeUnit(ChronoUnit unit) {
        this.unit = unit;
    }
}
