package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import sqlite.Statement;

/**
 * Binds all nine stats columns as integers. No column here can be bound as NULL.
 */
public final class ComicReadingStatsInsertAdapter extends EntityInsertAdapter {
   final ComicReadingStatsDaoImpl owner;

   public ComicReadingStatsInsertAdapter(ComicReadingStatsDaoImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(Statement statement, Object item) {
      ComicReadingStatsEntity entity = (ComicReadingStatsEntity)item;
      statement.bindLong(entity.illustId, 1);
      statement.bindLong(entity.lastPageIndex, 2);
      statement.bindLong(entity.totalPageCount, 3);
      statement.bindLong(entity.lastReadTime, 4);
      statement.bindLong(entity.firstReadTime, 5);
      statement.bindLong(entity.openCount, 6);
      statement.bindLong(entity.totalDurationMs, 7);
      statement.bindLong(entity.totalFlips, 8);
      // completed is bound as a raw int, with no conversion from a boolean.
      statement.bindLong(entity.completed, 9);
   }

   @Override
   public final String createQuery() {
      // A conflicting insert replaces the whole row, so counters written here overwrite the stored
      // ones instead of adding to them.
      return "INSERT OR REPLACE INTO `comic_reading_stats_table` (`illustId`,`lastPageIndex`,`totalPageCount`,`lastReadTime`,`firstReadTime`,`openCount`,`totalDurationMs`,`totalFlips`,`completed`) VALUES (?,?,?,?,?,?,?,?,?)";
   }
}
