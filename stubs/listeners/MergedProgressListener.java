// Stand-in for the image library's pair of progress listeners (not served here).
package listeners;

import imaging.ImageRequest;
import imaging.ProgressListener;

/** Passes each progress update to the first listener and then to the second. */
public final class MergedProgressListener implements ProgressListener {

    public final ProgressListener first;
    public final ProgressListener second;

    public MergedProgressListener(ProgressListener first, ProgressListener second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onUpdateProgress(ImageRequest request, long totalLength, long completedLength) {
        first.onUpdateProgress(request, totalLength, completedLength);
        second.onUpdateProgress(request, totalLength, completedLength);
    }
}
