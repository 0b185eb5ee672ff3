package app.image.codec;

/**
 * The format to use when decoding data into images.
 *
 * <p>The default value is {@link #PREFER_ARGB_8888}.
 */
public enum DecodeFormat {
    /**
     * Prefer decoding each pixel in 8888.
     */
    PREFER_ARGB_8888,

    /**
     * Prefer decoding each pixel in 565.
     */
    PREFER_RGB_565;

    /**
     * The default value.
     *
     * <p>Value = {@link #PREFER_ARGB_8888}.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;

    /**
     * DEFAULT is an alias, not a third constant, so values() still has only two entries.
     */
    DecodeFormat() {
    }
}
