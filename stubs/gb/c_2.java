// Stand-in for the image zoom library's EXIF orientation of an image (not served): c is the
// clockwise rotation in degrees that the orientation asks for.
package gb;

import android.media.ExifInterface;

public final class c_2 {

    public final int c;

    public c_2(int rotation) {
        this.c = rotation;
    }

    /** The orientation of an ExifInterface ORIENTATION_* value. */
    public static c_2 ofExifOrientation(int orientation) {
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_TRANSPOSE) {
            return new c_2(90);
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180
                || orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL) {
            return new c_2(180);
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270
                || orientation == ExifInterface.ORIENTATION_TRANSVERSE) {
            return new c_2(270);
        }
        return new c_2(0);
    }
}
