package app.image.zoom;

/**
 * A listener told of each frame of a zoom animation ({@link AnimationState#updateAll}).
 */
public interface UpdateListener {
}
