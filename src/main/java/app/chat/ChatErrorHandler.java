/*
 * Two shared instances act as collectors. Each shows a fixed toast whenever a value arrives and
 * then returns Unit, and neither reads the value or the continuation passed to n.
 */
package app.chat;

/** Shows a message when the chat connection fails authentication or is taken over by another device. */
public final class ChatErrorHandler implements yi.j {

    public static final ChatErrorHandler AUTH_FAILED = new ChatErrorHandler(0);
    public static final ChatErrorHandler SIGNED_IN_ELSEWHERE = new ChatErrorHandler(1);

    public final int kind;

    public ChatErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object n(Object value, kotlin.coroutines.Continuation completion) {
        // kind 0 shows the first message. Every other kind, including the 1 used by
        // SIGNED_IN_ELSEWHERE, takes the default branch.
        switch (kind) {
            case 0:
                common.AppContext.showToast("\u804a\u5929\u8ba4\u8bc1\u5931\u8d25 \u2014 \u8bf7\u68c0\u67e5\u7cfb\u7edf\u65f6\u95f4\u662f\u5426\u6b63\u786e,\u6216\u91cd\u65b0\u767b\u5f55");
                return kotlin.Unit.INSTANCE;
            default:
                common.AppContext.showToast("\u8d26\u53f7\u5728\u5176\u5b83\u8bbe\u5907\u767b\u5f55,\u804a\u5929\u5df2\u65ad\u5f00");
                return kotlin.Unit.INSTANCE;
        }
    }
}
