/*
 * Binds an IllustDownloadEntity to the seven placeholders of an insert-or-ignore into
 * illust_download_table, with null strings bound as SQL NULL.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class IllustDownloadInsertAdapter extends EntityInsertAdapter {
   final ShaftSettings owner;

   public IllustDownloadInsertAdapter(ShaftSettings owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      IllustDownloadEntity entity = (IllustDownloadEntity)item;
      // Columns are bound at indexes 1 to 7, in the same order as the query's column list.
      if (entity.getFileName() == null) {
         statement.bindNull(1);
      } else {
         statement.bindText(1, entity.getFileName());
      }

      if (entity.getFilePath() == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, entity.getFilePath());
      }

      if (entity.getTaskGson() == null) {
         statement.bindNull(3);
      } else {
         statement.bindText(3, entity.getTaskGson());
      }

      if (entity.getIllustGson() == null) {
         statement.bindNull(4);
      } else {
         statement.bindText(4, entity.getIllustGson());
      }

      statement.bindLong(5, entity.getDownloadTime());
      statement.bindLong(6, entity.getIllustId());
      statement.bindLong(7, entity.getPage());
   }

   @Override
   public final String createQuery() {
      // OR IGNORE drops the new row when it conflicts on a unique or primary key, so the first
      // stored values win. The in-progress table's adapter uses OR REPLACE instead, where the last
      // write wins.
      return "INSERT OR IGNORE INTO `illust_download_table` (`fileName`,`filePath`,`taskGson`,`illustGson`,`downloadTime`,`illustId`,`page`) VALUES (?,?,?,?,?,?,?)";
   }
}
