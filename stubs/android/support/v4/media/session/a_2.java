// Stand-in for the image zoom library's size helpers that the shipped build merged into one class:
// C makes a packed int size; W isEmpty, n0 rotate and w0 toSize, v0 toShortString of a packed int size (width in
// the high 32 bits). m0 and k0 are the app's own loads that the build merged in here (a ranking page and a work
// page, app.borrow.BorrowedPages).
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {
    }

    /** Whether the packed int size has no area. */
    public static boolean W(long intSize) {
        return (int) (intSize >> 32) <= 0 || (int) intSize <= 0;
    }

    /** The packed int size turned by rotation degrees: width and height swap at 90 and 270. */
    public static long n0(long intSize, int rotation) {
        if (rotation % 180 == 0) {
            return intSize;
        }
        return ((intSize & 0xffffffffL) << 32) | ((intSize >>> 32) & 0xffffffffL);
    }

    /** The packed int size as a packed float size. */
    public static long w0(long intSize) {
        return geometry.Offsets.pack((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    /** The int size (width, height), packed: width in the high 32 bits, height in the low. */
    public static long C(int width, int height) {
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    /** The packed int size as text: width x height. */
    public static String v0(long intSize) {
        return (int) (intSize >> 32) + "x" + (int) intSize;
    }

    /** The ranking page load as a lent account: app.borrow.BorrowedPages.rankingPage. */
    public static Object m0(app.borrow.BorrowContext context, long offset, long startedAt, String mode, String date,
                            kotlin.coroutines.Continuation continuation) {
        return app.borrow.BorrowedPages.rankingPage(context, offset, startedAt, mode, date, continuation);
    }

    /** The work detail load: app.borrow.BorrowedPages.workPage. */
    public static Object k0(String label, long workId, long startedAt, String type,
                            kotlin.coroutines.Continuation continuation) {
        return app.borrow.BorrowedPages.workPage(label, workId, startedAt, type, continuation);
    }
}
