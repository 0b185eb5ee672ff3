/*
 * Keeps resume state for ChatLoader.load and also has a pageId field. t saves the resumed value,
 * sets label's top bit and returns what load gives back.
 */
package app.chat;

/** Continuation of a suspend call in the app.chat package. */
public final class NavigationClickListener extends bi.c_2 {
    public final ChatLoader loader;
    public long pageId;
    public int label;
    public Object result;

    public NavigationClickListener(ChatLoader loader, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object t(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
