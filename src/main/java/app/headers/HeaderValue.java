package app.headers;

/** One value in a box (TileDecodeTask reads the tiles' bitmap config out of one). */
public final class HeaderValue {
    public final Object value;

    public HeaderValue(Object value) {
        this.value = value;
    }
}
