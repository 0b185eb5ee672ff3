package app.image.tiles;

/**
 * The tile source of an image: the region decoder (primary), released to null when the image goes,
 * and the lock that decoding on it holds.
 */
public final class UpscaleHolder implements TileSource {
    public volatile Object primary;
    public final Object lock = new Object();

    public UpscaleHolder(Object primary) {
        this.primary = primary;
    }
}
