/*
 * Holds a fixed static array of six int values; code that reads it by index depends on this order.
 */
package app.image.zoom;

public abstract class ImageAttributes {

    public static final int[] attrs =
            new int[]{
                2130969074,
                2130969526,
                2130969782,
                2130969940,
                2130970211,
                2130970273
            };
}
