/*
 * Groups fixed int arrays under names for shape, image, color, theme, button, chip, card and item
 * sets. Every array is in ascending numeric order. ColorAttrsAlt and ItemAttrsAlt repeat
 * ColorAttrs and ItemAttrs value for value. The class is abstract and has only static fields, so
 * it is read without creating an instance.
 */
package attrs;

public abstract class StyleableIds
{
    /**
     * Six values, every one of which also appears in ItemAttrs.
     */
    public static final int[] ShapeAttrs = {
        16843247, 16843248, 16843249, 2130969034, 2130969990, 2130969991
    };
    /**
     * Twelve values: six consecutive numbers from 16843250 to 16843255, then six larger ones.
     */
    public static final int[] ImageAttrs = {
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969027, 2130969028, 2130969029, 2130969033, 2130969686, 2130969749
    };
    public static final int[] ColorAttrs =
            {
                    16842930, 16843256, 2130969109, 2130969110
            };
    public static final int[] ColorAttrsAlt =
            {
                    16842930, 16843256, 2130969109, 2130969110
            };

    /**
     * Thirty-five values, sixteen smaller ones followed by nineteen larger ones; its fourth value,
     * 16842994, also opens CardAttrs.
     */
    public static final int[] ThemeAttrs =
            {
                    16842754,
                    16842765,
                    16842766,
                    16842994,
                    16843233,
                    16843238,
                    16843240,
                    16843241,
                    16843242,
                    16843243,
                    16843244,
                    16843245,
                    16843246,
                    16843491,
                    16844124,
                    16844129,
                    2130968628,
                    2130968630,
                    2130969021,
                    2130969024,
                    2130969095,
                    2130969242,
                    2130969289,
                    2130969295,
                    2130969329,
                    2130969363,
                    2130969377,
                    2130969701,
                    2130969735,
                    2130969856,
                    2130969885,
                    2130969910,
                    2130969989,
                    2130970150,
                    2130970244
            };

    public static final int[] ButtonAttrs = {
            16843239, 2130969321, 2130969702
    };
    public static final int[] ChipAttrs = {
            16843039, 16843040, 2130969597, 2130969603
    };
    public static final int[] CardAttrs = {
            16842994,
            16843062,
            2130968620,
            2130969614,
            2130969853,
            2130969897
    };
    /**
     * Ten values. Positions 0–2 and 5–7 match ShapeAttrs in order, while positions 3, 4, 8 and 9
     * appear only in the item sets.
     */
    public static final int[] ItemAttrs = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969034, 2130969990, 2130969991,
            2130970000, 2130970001
    };
    public static final int[] ItemAttrsAlt = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969034, 2130969990, 2130969991,
            2130970000, 2130970001
    };

}
