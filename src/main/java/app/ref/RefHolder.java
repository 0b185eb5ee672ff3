package app.ref;

/**
 * Small holders of the app merged into one class; kind picks what value holds. Kind 9: the
 * screen's DisplayMetrics, whose size the image memory cache is measured against.
 */
public final class RefHolder {
    public final int kind;
    public final Object value;

    public RefHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
