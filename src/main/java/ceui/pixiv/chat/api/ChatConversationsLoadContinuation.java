/*
 * Keeps the state of a paused ChatConversationsRepository.load call so it can continue later.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ChatConversationsRepository", f = "ChatConversationsRepository.kt", l = 40, m = "load")
final class ChatConversationsLoadContinuation extends bi.c_2 {
    /**
     * A long value kept across the suspension.
     */
    long J$0;
    int label;
    Object result;
    final ChatConversationsRepository this$0;

    public ChatConversationsLoadContinuation(ChatConversationsRepository chatConversationsRepository, bi.c_2 continuation) {
        super(continuation);
        this.this$0 = chatConversationsRepository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters load with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(0L, null, 0, this);
    }
}
