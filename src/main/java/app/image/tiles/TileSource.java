package app.image.tiles;

/** Where HDImageView's tiles are decoded from (TileDecodeTask takes it as an UpscaleHolder). */
public interface TileSource {
}
