package app.ui.callbacks;

/**
 * The owner of a suspended call of the chat package (AckContinuation, FeedItem, RetryContinuation):
 * the call re-entered with its saved state when it resumes.
 */
public interface StateCallback {
    Object handle(Object arg, kotlin.coroutines.Continuation continuation);
}
