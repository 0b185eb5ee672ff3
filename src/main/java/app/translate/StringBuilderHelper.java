package app.translate;

/** String building steps that the shipped build merged into one class. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** prefix, then value, then suffix, as one text. */
    public static String concat(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and then suffix to builder, and answers the whole text. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Linear interpolation from {@code start} towards {@code end}: {@code (end - from) * fraction + start}. */
    public static float interpolate(float end, float from, float fraction, float start) {
        return (end - from) * fraction + start;
    }
}
