/*
 * Supplies an insert-or-replace into upload_image_table with four placeholders, for id, fileName,
 * filePath and uploadTime.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class UploadImageInsertAdapter extends EntityInsertAdapter {
   final ShaftSettings owner;

   public UploadImageInsertAdapter(ShaftSettings owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      // No entity of this table can be bound; binding always fails.
      throw new ClassCastException();
   }

   @Override
   public final String createQuery() {
      // Under OR REPLACE, an insert that conflicts on a unique or primary key removes the old row
      // before adding the new one.
      return "INSERT OR REPLACE INTO `upload_image_table` (`id`,`fileName`,`filePath`,`uploadTime`) VALUES (?,?,?,?)";
   }
}
