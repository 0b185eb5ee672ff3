package progress;

/** Told each new value of an animation while it runs, to act once the value passes a threshold. */
public interface ProgressThresholdListener {
    void onProgress(float progress);
}
