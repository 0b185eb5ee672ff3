// Stand-in for the image library's RequestState (not served here): a view's listener that keeps
// the state of its latest request.
package imaging;

import android.graphics.drawable.Drawable;

/** Keeps how the latest request of a view stands: its phase, result, error and progress. */
public class RequestState implements ImageListener, ProgressListener {

    public static final int IDLE = 0;
    public static final int STARTED = 1;
    public static final int SUCCESS = 2;
    public static final int ERROR = 3;

    private volatile int loadState = IDLE;
    private volatile ImageRequest request;
    private volatile Drawable drawable;
    private volatile Throwable error;
    private volatile long totalLength;
    private volatile long completedLength;

    @Override
    public void onStart(ImageRequest request) {
        this.request = request;
        drawable = null;
        error = null;
        totalLength = 0;
        completedLength = 0;
        loadState = STARTED;
    }

    @Override
    public void onSuccess(ImageRequest request, Drawable drawable) {
        this.request = request;
        this.drawable = drawable;
        loadState = SUCCESS;
    }

    @Override
    public void onError(ImageRequest request, Throwable error) {
        this.request = request;
        this.error = error;
        loadState = ERROR;
    }

    @Override
    public void onUpdateProgress(ImageRequest request, long totalLength, long completedLength) {
        this.totalLength = totalLength;
        this.completedLength = completedLength;
    }

    public int getLoadState() {
        return loadState;
    }

    public ImageRequest getRequest() {
        return request;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Throwable getError() {
        return error;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getCompletedLength() {
        return completedLength;
    }
}
