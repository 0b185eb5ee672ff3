/*
 * Four contiguous character-count bands with inclusive limits. Micro ends at 4999, Short starts at
 * 5000, and a null bound leaves that end open.
 */
package app.search;

public enum CharLengthRange {
    Micro(null, 4999),
    Short(5000, 19999),
    Medium(20000, 79999),
    Long(80000, null);

    public final Integer max;
    public final Integer min;

    CharLengthRange(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }
}
