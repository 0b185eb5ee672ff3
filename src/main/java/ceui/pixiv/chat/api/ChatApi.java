package ceui.pixiv.chat.api;

public interface ChatApi {

    final class Companion {
    }

    /**
     * The sign travels in a header and the other arguments as query parameters. The cursor string
     * selects the next page.
     */
    @hl.f_2("/api/v1/chat/conversations")
    Object loadConversations(@hl.i("X-Shaft-Sign") String sign, @hl.t_2("uid") long uid, @hl.t_2("ts") String ts, @hl.t_2("limit") int limit, @hl.t_2("cursor") String cursor, zh.c_2<? super ConversationsResponse> continuation);

    @hl.o_2("/api/v1/chat/conversations/{room}/read")
    Object markConversationRead(@hl.s_2("room") String room, @hl.i("X-Shaft-Sign") String sign, @hl.a_2 MarkReadRequest markReadRequest, zh.c_2<? super MarkReadResponse> continuation);

    /**
     * before is a boxed Long, so callers may pass null. limit is a primitive and always sent.
     */
    @hl.f_2("/api/v1/chat/history")
    Object loadHistory(@hl.t_2("room") String room, @hl.t_2("limit") int limit, @hl.t_2("before") Long before, zh.c_2<? super ChatHistoryResponse> continuation);
}
