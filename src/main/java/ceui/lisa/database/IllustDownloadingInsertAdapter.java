/*
 * Binds an IllustDownloadingEntity's fileName, uuid and taskGson to an insert-or-replace into
 * illust_downloading_table, with each null string bound as SQL NULL.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class IllustDownloadingInsertAdapter extends EntityInsertAdapter {
   final ShaftSettings owner;

   public IllustDownloadingInsertAdapter(ShaftSettings owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      IllustDownloadingEntity entity = (IllustDownloadingEntity)item;
      if (entity.getFileName() == null) {
         statement.bindNull(1);
      } else {
         statement.bindText(1, entity.getFileName());
      }

      if (entity.getUuid() == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, entity.getUuid());
      }

      if (entity.getTaskGson() == null) {
         statement.bindNull(3);
      } else {
         statement.bindText(3, entity.getTaskGson());
      }
   }

   @Override
   public final String createQuery() {
      // OR REPLACE deletes any row that conflicts on a unique or primary key and then inserts the
      // new one. Writing an entry again therefore overwrites its uuid and taskGson.
      return "INSERT OR REPLACE INTO `illust_downloading_table` (`fileName`,`uuid`,`taskGson`) VALUES (?,?,?)";
   }
}
