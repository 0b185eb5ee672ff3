/*
 * Holds a fixed static array of six int values; code that reads it by index depends on this order.
 */
package app.ui.circle;

public abstract class CircleAttributes {

    public static final int[] attrs =
            new int[]{
                2130968815,
                2130968816,
                2130968817,
                2130968818,
                2130969790,
                2130969791
            };
}
