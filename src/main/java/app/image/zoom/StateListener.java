package app.image.zoom;

/**
 * A listener told when a zoom animation starts and ends.
 */
public interface StateListener {
}
