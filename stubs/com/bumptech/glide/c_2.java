// Stand-in for the image zoom library's offset helpers that the shipped build merged into one
// class: b makes a packed offset, P rotates it within a space, X multiplies it by a scale factor,
// j formats a float for logs.
package com.bumptech.glide;

import geometry.Offset;
import geometry.Offsets;
import geometry.ScaleFactor;
import geometry.Size;

public final class c_2 {
    private c_2() {
    }

    /** The offset (x, y), packed as float bits: x high, y low. */
    public static long b(float x, float y) {
        return Offsets.pack(x, y);
    }

    /**
     * The offset as it lies once the space of packed float size spaceSize is turned clockwise by
     * rotation degrees (a multiple of 90).
     */
    public static long P(long offset, int rotation, long spaceSize) {
        float x = Offset.x(offset);
        float y = Offset.y(offset);
        float w = Size.width(spaceSize);
        float h = Size.height(spaceSize);
        switch (((rotation % 360) + 360) % 360) {
            case 90:
                return Offsets.pack(h - y, x);
            case 180:
                return Offsets.pack(w - x, h - y);
            case 270:
                return Offsets.pack(y, w - x);
            default:
                return offset;
        }
    }

    /** The offset with x and y multiplied by the packed scale factor's x and y. */
    public static long X(long offset, long scaleFactor) {
        return Offsets.pack(Offset.x(offset) * ScaleFactor.x(scaleFactor),
                Offset.y(offset) * ScaleFactor.y(scaleFactor));
    }

    /** The float as short log text: rounded to at most two decimals, trailing zeros dropped. */
    public static String j(float value) {
        String text = new java.math.BigDecimal(Float.toString(value))
                .setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return text.equals("-0") ? "0" : text;
    }
}
