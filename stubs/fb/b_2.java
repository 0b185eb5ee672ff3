// Stand-in for the image zoom library's ImageInfo (not served): an image's size, packed as an int
// size (width in the high 32 bits), and its mime type.
package fb;

public final class b_2 {

    /** The packed int size. */
    public final long a;
    public final String mimeType;

    public b_2(long size, String mimeType) {
        this.a = size;
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return "ImageInfo(size=" + android.support.v4.media.session.a_2.v0(a) + ", mimeType='" + mimeType + "')";
    }
}
