package ceui.pixiv.chat.api;

import gateway.ReadyEvent;
import app.internal.helpers.MultiTypeHolder;

final class RawChatLogCollector<T> implements yi.j {
    /**
     * Stateless, so one shared INSTANCE serves every collection.
     */
    public static final RawChatLogCollector INSTANCE = new RawChatLogCollector();

    @Override
    public final Object n(Object obj, zh.c_2 continuation) {
        // Unchecked cast. Any item other than ReadyEvent throws ClassCastException.
        ReadyEvent readyEvent = (ReadyEvent) obj;
        il.a_2.a.K("Chat-Raw");
        MultiTypeHolder.logVerbose(new Object[]{si.n_2.c1(200, readyEvent.payload)});
        return vh.a0_2.a;
    }
}
