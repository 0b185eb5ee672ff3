// Stand-in for the zoom view library's image info for tiling (not served here).
package subsampling;

/** The full size of an image to tile (packed: width in the high 32 bits) and its mime type. */
public final class ImageSize {

    public final long size;
    public final String mimeType;

    public ImageSize(long size, String mimeType) {
        this.size = size;
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return (int) (size >> 32);
    }

    public int getHeight() {
        return (int) size;
    }

    @Override
    public String toString() {
        return "ImageSize(" + getWidth() + "x" + getHeight() + ", " + mimeType + ")";
    }
}
