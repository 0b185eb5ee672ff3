// Stand-in for the image library's list of progress listeners (not served here).
package listeners;

import java.util.List;

import imaging.ImageRequest;
import imaging.ProgressListener;

/** Passes each progress update on to every listener of the list, in order. */
public final class ProgressListenerList implements ProgressListener {

    public final List<ProgressListener> listeners;

    public ProgressListenerList(List<ProgressListener> listeners) {
        this.listeners = listeners;
    }

    public List<ProgressListener> getListeners() {
        return listeners;
    }

    @Override
    public void onUpdateProgress(ImageRequest request, long totalLength, long completedLength) {
        for (ProgressListener listener : listeners) {
            listener.onUpdateProgress(request, totalLength, completedLength);
        }
    }
}
