/*
 * Handles each gateway ErrorEvent by logging a notice and then signalling ChatGatewayController's
 * sink.
 */
package ceui.pixiv.chat.api;

import gateway.ErrorEvent;
import app.internal.helpers.MultiTypeHolder;

final class GatewayErrorCollector<T> implements yi.j {
    public static final GatewayErrorCollector INSTANCE = new GatewayErrorCollector();

    @Override
    public final Object n(Object obj, kotlin.coroutines.Continuation continuation) {
        ErrorEvent errorEvent = (ErrorEvent) obj;
        timber.log.Timber.tag("Chat-Gateway");
        String message = errorEvent.error.getMessage();
        // A Throwable with no message falls back to its class's simple name. For example, a bare
        // IOException is logged as "IOException".
        if (message == null) {
            message = errorEvent.error.getClass().getSimpleName();
        }
        MultiTypeHolder.Companion.logNotice(message);
        // tryEmit does not suspend, so n always finishes without suspending.
        ChatGatewayController.sink().tryEmit(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
