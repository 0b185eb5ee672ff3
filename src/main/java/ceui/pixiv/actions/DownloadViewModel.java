package ceui.pixiv.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine block chosen by kind, launched by its callers through CoroutineBuilders.launch.
 * Kind 2 is the once-only start-up step (StartupTask 6) that starts the download-record restore:
 * the restore itself is DeferredActionRunnable's last kind over app.media.SyncManager, which ends
 * by posting StartupTask(7) (the "restored" message).
 */
public final class DownloadViewModel implements Function2<Object, Object, Object> {
    public final int arity;
    public final int kind;
    public final Object target;

    public DownloadViewModel(int arity, int kind, Object target) {
        this.arity = arity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 2: {
                // The restore (DeferredActionRunnable's last kind) of the manager's first generation,
                // kept as its pending task while it runs here.
                app.media.SyncManager manager = new app.media.SyncManager();
                Runnable restore;
                synchronized (manager) {
                    manager.setRunning(true);
                    restore = new ceui.lisa.fragments.DeferredActionRunnable(manager.getGeneration(), 9, manager);
                    manager.setPendingTask(restore);
                }
                restore.run();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No block of kind " + kind);
        }
    }
}
