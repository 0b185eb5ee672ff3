/*
 * Logs each ReadyEvent's payload at verbose level under the "Chat-Raw" tag.
 */
package ceui.pixiv.chat.api;

import connection.ReadyEvent;
import app.internal.helpers.MultiTypeHolder;

final class RawChatLogCollector<T> implements yi.j {
    /**
     * It keeps no state, so one shared instance serves every collection.
     */
    public static final RawChatLogCollector INSTANCE = new RawChatLogCollector();

    @Override
    public final Object n(Object obj, kotlin.coroutines.Continuation continuation) {
        ReadyEvent readyEvent = (ReadyEvent) obj;
        timber.log.Timber.tag("Chat-Raw");
        MultiTypeHolder.Companion.logVerbose(new Object[]{si.n_2.c1(200, readyEvent.payload)});
        return kotlin.Unit.INSTANCE;
    }
}
