package ceui.pixiv.actions;

import app.queue.ActionHandler;
import app.queue.Ignored;
import app.queue.PendingAction;

public final class NoOpHandler implements ActionHandler {
    /**
     * Returns Ignored.instance for every action, reading neither argument.
     */
    @Override
    public final Object handle(PendingAction action, zh.c_2 t) {
        return Ignored.instance;
    }
}
