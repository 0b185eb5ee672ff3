package app.load;

/**
 * The state of a running load, as its observers see it; ExecutingState carries the progress.
 */
public abstract class LoadState {
}
