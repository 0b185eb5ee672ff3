// Stand-in for the zoom view library's integer size (not served here).
package tile;

public final class TileSize {
    public final int width;
    public final int height;

    public TileSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
