/*
 * Deletes illust_downloading_table rows whose fileName matches the entity's; no other field takes
 * part in the match.
 */
package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class IllustDownloadingDeleteAdapter extends EntityDeleteOrUpdateAdapter {
   final ShaftSettings owner;

   public IllustDownloadingDeleteAdapter(ShaftSettings owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      IllustDownloadingEntity entity = (IllustDownloadingEntity)item;
      // With a null fileName, the WHERE clause compares against NULL, which matches no row, so
      // nothing is deleted.
      if (entity.getFileName() == null) {
         statement.bindNull(1);
      } else {
         statement.bindText(1, entity.getFileName());
      }
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `illust_downloading_table` WHERE `fileName` = ?";
   }
}
