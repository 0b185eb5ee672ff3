package app.tasks;

/**
 * Whoever waits on a dialog's answer and is told when the dialog is cancelled instead (through
 * {@link CancelListener}).
 */
public interface ApiResult {
    void onCancelled();
}
