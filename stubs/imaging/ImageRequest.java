// Stand-in for the image library's ImageRequest (not served here), with what the zoom view's
// tile generators read: the request's key and the image it loaded.
package imaging;

/** One request to load an image: the key of its source and what the image turned out to be. */
public final class ImageRequest {

    public final String key;
    public final ImageInfo imageInfo;

    public ImageRequest(String key, ImageInfo imageInfo) {
        this.key = key;
        this.imageInfo = imageInfo;
    }

    public String getKey() {
        return key;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }
}
