package app.solbetor;

import ceui.pixiv.actions.AccountOnlineReportOutbox;

/** The app server's outbox, asked by key (QueryCoroutine kinds 0 to 3). */
public final class ActionOutbox {
    private ActionOutbox() {
    }

    /** Whether an operation waits in the outbox under this key. */
    public static boolean resolve(String key) {
        return AccountOnlineReportOutbox.INSTANCE.getOutbox().handle(key);
    }
}
