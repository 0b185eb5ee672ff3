package ceui.lisa.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.room.util.DBUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.illust.DbQueryTask;
import testsupport.TestSession;

/** The main database opens on a new device and keeps what the comic reader stores. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void comicBookmarksAndReadingStatsAreStoredAndRemoved() {
        AppDatabase db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());

        ComicReadingStatsEntity stats = new ComicReadingStatsEntity();
        stats.illustId = 7;
        ComicReadingStatsDaoImpl statsDao = (ComicReadingStatsDaoImpl) db.comicReadingStatsDao();
        statsDao.insertStats(stats);
        assertNotNull(statsDao.fetchById(7));

        ComicBookmarkEntity bookmark = new ComicBookmarkEntity();
        bookmark.illustId = 5;
        bookmark.pageIndex = 2;
        bookmark.previewUrl = "p";
        bookmark.note = "n";
        bookmark.createdTime = 9;
        long id = db.comicBookmarkDao().insertBookmark(bookmark);
        assertTrue(id > 0);
        // DbQueryTask opcode 3 lists the bookmarks of the work that its key names
        assertEquals(1, ((List<?>) DBUtil.performBlocking(db, true, false, new DbQueryTask(5, 3))).size());
        assertEquals(0, ((List<?>) DBUtil.performBlocking(db, true, false, new DbQueryTask(6, 3))).size());

        db.comicBookmarkDao().deleteById(id);
        assertEquals(0, ((List<?>) DBUtil.performBlocking(db, true, false, new DbQueryTask(5, 3))).size());
    }

    /** Ends the process's database and opens it again, as the next start of the app does. */
    @Test
    public void whatTheAppStoredIsThereAfterARestart() throws Exception {
        // Opened on this test's device (the instance kept from another test has its files elsewhere).
        AppDatabase db = TestSession.restartDatabase();
        IllustDownloadEntity download = new IllustDownloadEntity();
        download.setFileName("Harbour_5001_p0.png");
        download.setDownloadTime(3);
        assertTrue(db.appDao().insertDownload(download));
        ComicBookmarkEntity bookmark = new ComicBookmarkEntity();
        bookmark.illustId = 5001;
        bookmark.previewUrl = "p";
        bookmark.note = "n";
        db.comicBookmarkDao().insertBookmark(bookmark);

        AppDatabase reopened = TestSession.restartDatabase();

        assertTrue(reopened != db);
        assertNotNull(DBUtil.performBlocking(reopened, true, false, new DatabaseQueryFunction(0, "Harbour_5001_p0.png")));
        assertEquals(1, ((List<?>) DBUtil.performBlocking(reopened, true, false, new DbQueryTask(5001, 3))).size());
    }
}
