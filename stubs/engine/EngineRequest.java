// Stand-in for the zoom view library's image source over the image loader (not served here).
package engine;

/**
 * The source of an image's tiles: the image loader (app.viewer.ImageLoader) that loaded it and
 * the key under which it keeps the image.
 */
public final class EngineRequest {

    public final Object imageLoader;
    public final String key;

    public EngineRequest(Object imageLoader, String key) {
        this.imageLoader = imageLoader;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EngineRequest)) {
            return false;
        }
        EngineRequest that = (EngineRequest) other;
        return imageLoader == that.imageLoader && java.util.Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(imageLoader) * 31 + java.util.Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return "EngineRequest(" + key + ")";
    }
}
