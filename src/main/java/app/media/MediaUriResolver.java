package app.media;

/**
 * Small comparison helpers.
 */
public final class MediaUriResolver {

    private MediaUriResolver() {
    }

    /** Compares two ints: negative when first is smaller, 0 when equal, positive when larger. */
    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }
}
