package app.chat;

/** The owner of a suspended page load of the chat (NavigationClickListener keeps its state). */
public interface ChatLoader {
    Object load(Object arg, kotlin.coroutines.Continuation continuation);
}
