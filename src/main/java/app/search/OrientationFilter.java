/*
 * Image orientation choices. Each holds its lowercase string form, such as "square".
 */
package app.search;

public enum OrientationFilter {
    Landscape("landscape"),
    Portrait("portrait"),
    Square("square");

    public final String value;

    OrientationFilter(String value) {
        this.value = value;
    }
}
