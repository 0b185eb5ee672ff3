// Stand-in for the image library's request listener (not served here): told when a request that
// loads into a view starts, succeeds or fails.
package imaging;

import android.graphics.drawable.Drawable;

/** Told how an image request goes. */
public interface ImageListener {

    /** The request has started. */
    void onStart(ImageRequest request);

    /** The request has loaded drawable. */
    void onSuccess(ImageRequest request, Drawable drawable);

    /** The request has failed with error. */
    void onError(ImageRequest request, Throwable error);

    /** The request was cancelled before it finished. */
    default void onCancel(ImageRequest request) {
    }
}
