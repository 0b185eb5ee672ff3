/*
 * Binds a UserEntity to an insert-or-replace into user_table: userID, then userGson (NULL when
 * null), then loginTime.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class UserEntityInsertAdapter extends EntityInsertAdapter {
   final ShaftSettings owner;

   public UserEntityInsertAdapter(ShaftSettings owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      UserEntity entity = (UserEntity)item;
      statement.bindLong(1, entity.getUserID());
      if (entity.getUserGson() == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, entity.getUserGson());
      }

      statement.bindLong(3, entity.getLoginTime());
   }

   @Override
   public final String createQuery() {
      // A row that conflicts on a unique or primary key is replaced, so the most recently written
      // userGson and loginTime win.
      return "INSERT OR REPLACE INTO `user_table` (`userID`,`userGson`,`loginTime`) VALUES (?,?,?)";
   }
}
