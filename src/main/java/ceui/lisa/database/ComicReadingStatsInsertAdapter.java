/*
 * Binds a ComicReadingStatsEntity to the nine placeholders of an insert-or-replace into
 * comic_reading_stats_table.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ComicReadingStatsInsertAdapter extends EntityInsertAdapter {
   final ComicReadingStatsDaoImpl owner;

   public ComicReadingStatsInsertAdapter(ComicReadingStatsDaoImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      ComicReadingStatsEntity entity = (ComicReadingStatsEntity)item;
      // Unlike the bookmark adapters, no nullif is applied here, so an illustId of 0 is stored as
      // 0, not NULL.
      statement.bindLong(1, entity.illustId);
      // Each int field is widened to long for bindLong. The completed field is stored as a plain
      // integer, so SQLite sees a number, not a boolean.
      statement.bindLong(2, entity.lastPageIndex);
      statement.bindLong(3, entity.totalPageCount);
      statement.bindLong(4, entity.lastReadTime);
      statement.bindLong(5, entity.firstReadTime);
      statement.bindLong(6, entity.openCount);
      statement.bindLong(7, entity.totalDurationMs);
      statement.bindLong(8, entity.totalFlips);
      statement.bindLong(9, entity.completed);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `comic_reading_stats_table` (`illustId`,`lastPageIndex`,`totalPageCount`,`lastReadTime`,`firstReadTime`,`openCount`,`totalDurationMs`,`totalFlips`,`completed`) VALUES (?,?,?,?,?,?,?,?,?)";
   }
}
