// Stand-in for the image library's list of request listeners (not served here).
package listeners;

import android.graphics.drawable.Drawable;

import java.util.List;

import imaging.ImageListener;
import imaging.ImageRequest;

/** Passes each event on to every listener of the list, in order. */
public final class ImageListenerList implements ImageListener {

    public final List<ImageListener> listeners;

    public ImageListenerList(List<ImageListener> listeners) {
        this.listeners = listeners;
    }

    public List<ImageListener> getListeners() {
        return listeners;
    }

    @Override
    public void onStart(ImageRequest request) {
        for (ImageListener listener : listeners) {
            listener.onStart(request);
        }
    }

    @Override
    public void onSuccess(ImageRequest request, Drawable drawable) {
        for (ImageListener listener : listeners) {
            listener.onSuccess(request, drawable);
        }
    }

    @Override
    public void onError(ImageRequest request, Throwable error) {
        for (ImageListener listener : listeners) {
            listener.onError(request, error);
        }
    }
}
