/*
 * Holds one lazily built ChatApi shared across the process.
 */
package ceui.pixiv.chat.api;

import factory.ApiFactory;

public final class ChatApiHolder {
    public static final ChatApiHolder INSTANCE = new ChatApiHolder();
    /**
     * kotlin.LazyKt.lazy runs the ApiFactory initializer once, on the first getApi call.
     */
    private static final kotlin.Lazy api$delegate = kotlin.LazyKt.lazy(new ApiFactory(20));

    private ChatApiHolder() {
    }

    public static ChatApi getApi() {
        return (ChatApi) api$delegate.getValue();
    }
}
