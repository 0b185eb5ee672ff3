package app.callbacks;

/** Takes a running job's progress: the fraction done and a second value that the job reports. */
public interface ProgressSink {
    void onProgress(float fraction, float second);
}
