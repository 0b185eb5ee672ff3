// Stand-in for the image library's pair of request listeners (not served here).
package listeners;

import android.graphics.drawable.Drawable;

import imaging.ImageListener;
import imaging.ImageRequest;

/** Passes each event to the first listener and then to the second. */
public final class MergedImageListener implements ImageListener {

    public final ImageListener first;
    public final ImageListener second;

    public MergedImageListener(ImageListener first, ImageListener second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onStart(ImageRequest request) {
        first.onStart(request);
        second.onStart(request);
    }

    @Override
    public void onSuccess(ImageRequest request, Drawable drawable) {
        first.onSuccess(request, drawable);
        second.onSuccess(request, drawable);
    }

    @Override
    public void onError(ImageRequest request, Throwable error) {
        first.onError(request, error);
        second.onError(request, error);
    }
}
