package y3;

import app.selvivo.QueueDownloadManager;
import common.AppContext;

/**
 * The process-wide holder of the download queue's engine: a is the single holder, b() the engine,
 * made on the application context on first use.
 */
public final class w_2 {
    public static final w_2 a = new w_2();

    private volatile QueueDownloadManager manager;

    private w_2() {
    }

    /** The one QueueDownloadManager of the process. */
    public QueueDownloadManager b() {
        QueueDownloadManager current = manager;
        if (current == null) {
            synchronized (this) {
                current = manager;
                if (current == null) {
                    current = new QueueDownloadManager(AppContext.getContext().getApplicationContext());
                    manager = current;
                }
            }
        }
        return current;
    }
}
