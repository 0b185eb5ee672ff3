// Stand-in for the image library's download progress listener (not served here).
package imaging;

/** Told how far the download of a request's image has got. */
public interface ProgressListener {

    /** completedLength of totalLength bytes are in. */
    void onUpdateProgress(ImageRequest request, long totalLength, long completedLength);
}
