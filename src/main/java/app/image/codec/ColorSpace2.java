/*
 * Enum of two color spaces, SRGB and DISPLAY_P3, with no fields or behavior.
 */
package app.image.codec;

public enum ColorSpace2 {
    SRGB,
    DISPLAY_P3;

    ColorSpace2() {
    }
}
