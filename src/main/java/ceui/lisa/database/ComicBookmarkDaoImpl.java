/*
 * Runs comic bookmark writes and a live query against the Room database. Each public method hands
 * a task to Room's DBUtil or invalidation tracker, which supplies the connection. Inserts go
 * through one insert adapter built in the constructor, which a static helper applies on a given
 * connection.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import app.illust.DbQueryTask;
import androidx.sqlite.SQLiteConnection;
import task.EntityTask;

public final class ComicBookmarkDaoImpl implements ComicBookmarkDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfComicBookmarkEntity;

   public ComicBookmarkDaoImpl(AppDatabase database) {
      this.__db = database;
      this.__insertAdapterOfComicBookmarkEntity = new ComicBookmarkInsertAdapter(this);
   }

   /**
    * Static, with the DAO passed in, so a caller that already holds a connection can use the
    * private adapter; it returns the row id the insert produced.
    */
   public static Long insertBookmarkInternal(ComicBookmarkDaoImpl dao, ComicBookmarkEntity bookmark, SQLiteConnection connection) {
      return dao.__insertAdapterOfComicBookmarkEntity.insertAndReturnId(connection, bookmark);
   }

   public final void deleteById(long id) {
      // The flags make this a write (read-only false) run inside a transaction (true), and the
      // call blocks until it finishes.
      androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new DbQueryTask(id, 2));
   }

   public final long insertBookmark(ComicBookmarkEntity bookmark) {
      return (Long)androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new EntityTask(this, 15, bookmark));
   }

   public final LiveData observeById(long id) {
      // The LiveData reruns its query whenever comic_bookmark_table is invalidated, so a write to
      // any row of that table, not only this id, triggers a reload.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"comic_bookmark_table"}, false, new DbQueryTask(id, 3));
   }
}
