/*
 * Keeps the state of a paused emit on RoomFilterCollector, the room filter of
 * WsChatMessageStream.observe, so that emit can resume.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.WsChatMessageStream$observe$$inlined$filter$1$2", f = "WsChatMessageStream.kt", l = 50, m = "emit")
public final class WsChatMessageFilterContinuation extends bi.c_2 {
    /**
     * Two object references kept across the suspension.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final RoomFilterCollector this$0;

    public WsChatMessageFilterContinuation(RoomFilterCollector roomFilterCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = roomFilterCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters emit with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
