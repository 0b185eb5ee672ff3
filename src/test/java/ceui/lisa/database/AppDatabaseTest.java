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
}
