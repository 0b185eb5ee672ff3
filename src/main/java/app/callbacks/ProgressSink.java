package app.callbacks;

/** Takes a running job's progress: the fraction done and a second value that the job reports. */
public interface ProgressSink {
    void onProgress(float fraction, float second);

    /** Takes the action picked on a row of the finished downloads. */
    void onItemAction(app.ui2.RefreshCallback item, app.ui2.ItemAction action);
}
