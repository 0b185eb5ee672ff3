/*
 * Declares Retrofit suspend calls for chat: a signed, paged conversation list for a uid, a signed
 * mark-as-read post for one room, and a room's message history.
 */
package ceui.pixiv.chat.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatApi {

    final class Companion {
    }

    /**
     * The X-Shaft-Sign header goes with uid and ts. limit and cursor pick the page.
     */
    @GET("/api/v1/chat/conversations")
    Object loadConversations(@Header("X-Shaft-Sign") String sign, @Query("uid") long uid, @Query("ts") String ts, @Query("limit") int limit, @Query("cursor") String cursor, kotlin.coroutines.Continuation<? super ConversationsResponse> continuation);

    @POST("/api/v1/chat/conversations/{room}/read")
    Object markConversationRead(@Path("room") String room, @Header("X-Shaft-Sign") String sign, @Body MarkReadRequest markReadRequest, kotlin.coroutines.Continuation<? super MarkReadResponse> continuation);

    /**
     * Retrofit drops a null before from the query string. No sign header is sent on this call.
     */
    @GET("/api/v1/chat/history")
    Object loadHistory(@Query("room") String room, @Query("limit") int limit, @Query("before") Long before, kotlin.coroutines.Continuation<? super ChatHistoryResponse> continuation);
}
