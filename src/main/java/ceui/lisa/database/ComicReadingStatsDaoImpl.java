/*
 * Reads and writes per-illust reading stats through Room's blocking DBUtil calls. Writes go
 * through one insert adapter, which a static helper applies on a given connection.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import app.illust.DbQueryTask;
import androidx.sqlite.SQLiteConnection;
import task.EntityTask;

public final class ComicReadingStatsDaoImpl implements ComicReadingStatsDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfComicReadingStatsEntity;

   public ComicReadingStatsDaoImpl(AppDatabase database) {
      this.__db = database;
      this.__insertAdapterOfComicReadingStatsEntity = new ComicReadingStatsInsertAdapter(this);
   }

   /**
    * Static, with the DAO passed in, so code holding a connection can use the private adapter.
    * Unlike the bookmark insert, it returns no row id.
    */
   public static void insertStatsInternal(ComicReadingStatsDaoImpl dao, ComicReadingStatsEntity stats, SQLiteConnection connection) {
      dao.__insertAdapterOfComicReadingStatsEntity.insert(connection, stats);
   }

   public final ComicReadingStatsEntity fetchById(long illustId) {
      // Runs read-only and outside a transaction, then casts the task's result to the entity type.
      return (ComicReadingStatsEntity)androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new DbQueryTask(illustId, 4));
   }

   public final void insertStats(ComicReadingStatsEntity stats) {
      androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new EntityTask(this, 16, stats));
   }
}
