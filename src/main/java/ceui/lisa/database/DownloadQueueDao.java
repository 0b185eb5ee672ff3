package ceui.lisa.database;

import java.util.List;

import ceui.pixiv.db.queue.DownloadTask;

/**
 * The rows of the download queue (table download_queue).
 */
public interface DownloadQueueDao {
    /** At most limit rows from offset on, in queue order. */
    List<DownloadTask> getAll(int limit, int offset);

    /** The first PENDING row in queue order, or null when none is left. */
    DownloadTask nextPending();
}
