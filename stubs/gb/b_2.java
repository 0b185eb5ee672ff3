// Stand-in for the image zoom library's bitmap-region decode helper (not served): the image it
// decodes (v, whose b opens the image's bytes) and the image's EXIF orientation (w, read lazily
// from those bytes).
package gb;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;
import kotlin.Lazy;
import kotlin.LazyKt;
import okio.Okio;
import okio.Source;

public final class b_2 {

    /** Opens a new source over an image's bytes on each call. */
    public interface DataSource {
        Source h() throws IOException;
    }

    /** The image to decode: its data source b. */
    public static final class Image {
        public final DataSource b;

        public Image(DataSource source) {
            this.b = source;
        }
    }

    public final Image v;
    public final Lazy<c_2> w;

    public b_2(Image image) {
        this.v = image;
        this.w = LazyKt.lazy(() -> readOrientation(image));
    }

    /** The image's EXIF orientation; no readable EXIF data counts as no rotation. */
    private static c_2 readOrientation(Image image) {
        try (InputStream stream = Okio.buffer(image.b.h()).inputStream()) {
            ExifInterface exif = new ExifInterface(stream);
            return c_2.ofExifOrientation(exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            return new c_2(0);
        }
    }
}
