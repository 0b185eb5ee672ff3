/*
 * Deletes illust_download_table rows whose fileName matches the entity's; only fileName is bound,
 * and every other field is ignored.
 */
package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class IllustDownloadDeleteAdapter extends EntityDeleteOrUpdateAdapter {
   final ShaftSettings owner;

   public IllustDownloadDeleteAdapter(ShaftSettings owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      IllustDownloadEntity entity = (IllustDownloadEntity)item;
      // A null fileName binds NULL, and `= NULL` is never true in SQL, so such an entity deletes
      // no row.
      if (entity.getFileName() == null) {
         statement.bindNull(1);
      } else {
         statement.bindText(1, entity.getFileName());
      }
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `illust_download_table` WHERE `fileName` = ?";
   }
}
