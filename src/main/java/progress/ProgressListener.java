package progress;

/** Told the value that an animation of a view has come to. */
public interface ProgressListener {
    void onProgress(float progress);
}
