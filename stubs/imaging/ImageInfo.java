// Stand-in for the image library's ImageInfo (not served here): what a decoded image is.
package imaging;

import android.util.Size;

/** The size of an image in pixels and its mime type. */
public final class ImageInfo {

    public final Size size;
    public final String mimeType;

    public ImageInfo(Size size, String mimeType) {
        this.size = size;
        this.mimeType = mimeType;
    }

    public Size getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }
}
