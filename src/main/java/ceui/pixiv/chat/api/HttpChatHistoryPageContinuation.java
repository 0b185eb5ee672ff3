/*
 * Keeps the state of a paused HttpChatHistorySource.loadPage call so it can continue after
 * suspending.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.HttpChatHistorySource", f = "HttpChatHistorySource.kt", l = 46, m = "loadPage")
final class HttpChatHistoryPageContinuation extends bi.c_2 {
    /**
     * J$0 keeps a long, and L$0 and L$1 keep two references, across the suspension.
     */
    long J$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final HttpChatHistorySource this$0;

    public HttpChatHistoryPageContinuation(HttpChatHistorySource httpChatHistorySource, bi.c_2 continuation) {
        super(continuation);
        this.this$0 = httpChatHistorySource;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters loadPage with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPage(null, null, 0, this);
    }
}
