package app.selvivo;

import static org.junit.Assert.assertEquals;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import ceui.lisa.database.AppDatabase;
import ceui.pixiv.db.queue.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The queue engine's store reads and changes the rows of download_queue. */
@RunWith(RobolectricTestRunner.class)
public class QueueDownloadManagerTest {

    @Test
    public void storeReadsAndUpdatesRows() {
        AppDatabase db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement stmt = connection.prepare("INSERT INTO download_queue (illustId, type, seq, sourceTag, status, retryCount, createdAt) VALUES (?, 'illust', ?, 'test', ?, 0, 1)");
            try {
                stmt.bindLong(1, 11); stmt.bindLong(2, 2); stmt.bindText(3, "PENDING"); stmt.step();
                stmt.reset(); stmt.clearBindings();
                stmt.bindLong(1, 12); stmt.bindLong(2, 1); stmt.bindText(3, "DOWNLOADING"); stmt.step();
            } finally {
                stmt.close();
            }
            return Unit.INSTANCE;
        });
        QueueDownloadManager manager = new QueueDownloadManager(RuntimeEnvironment.getApplication());
        QueueDownloadManager.Store store = manager.database();
        assertEquals(2, store.all().size());
        assertEquals(12L, store.all().get(0).getIllustId());
        assertEquals(1, store.resetInterrupted());
        assertEquals(2, store.countByStatus("PENDING"));
        DownloadTask next = store.nextPending();
        assertEquals(12L, next.getIllustId());
        assertEquals(1, store.updateStatus(next.getId(), "FAILED", "boom", 5L));
        store.incrementRetry(next.getId());
        assertEquals("FAILED", store.get(next.getId()).getStatus());
        assertEquals(1, store.get(next.getId()).getRetryCount());
        store.retry(next.getId());
        assertEquals(0, store.get(next.getId()).getRetryCount());
        assertEquals(2, store.countByStatus("PENDING"));
        manager.refresh();
        assertEquals(2, manager.getQueue().getValue().size());
    }
}
