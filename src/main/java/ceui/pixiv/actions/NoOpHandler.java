/*
 * An ActionHandler that answers every action at once with Ignored.instance, whatever the action
 * holds.
 */
package ceui.pixiv.actions;

import app.queue.ActionHandler;
import app.queue.Ignored;
import app.queue.PendingAction;

public final class NoOpHandler implements ActionHandler {
    @Override
    public final Object handle(PendingAction action, kotlin.coroutines.Continuation t) {
        return Ignored.instance;
    }
}
