package text;

/** Converts the text that TypeProvider loads lazily; no conversion is given in the tree, so it is returned as it is. */
public final class TextConverter {
    private TextConverter() {
    }

    public static String convert(String text) {
        return text;
    }
}
