/*
 * Binds a FeatureEntity to the eleven placeholders of an insert-or-replace into feature_table,
 * reading every value through getters. Each string getter is checked and bound as SQL NULL when it
 * returns null. The boolean toolbar flag is stored as 1 or 0.
 */
package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import feature.FeatureEntity;
import androidx.sqlite.SQLiteStatement;

public final class FeatureInsertAdapter extends EntityInsertAdapter {
   final ShaftSettings owner;

   public FeatureInsertAdapter(ShaftSettings owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      FeatureEntity entity = (FeatureEntity)item;
      // Each nullable getter is called twice, once for the check and once for the bind, so it must
      // return the same value both times.
      if (entity.getUuid() == null) {
         statement.bindNull(1);
      } else {
         statement.bindText(1, entity.getUuid());
      }

      statement.bindLong(2, entity.getDateTime());
      if (entity.getStarType() == null) {
         statement.bindNull(3);
      } else {
         statement.bindText(3, entity.getStarType());
      }

      statement.bindLong(4, entity.getUserID());
      statement.bindLong(5, entity.getIllustID());
      if (entity.getIllustTitle() == null) {
         statement.bindNull(6);
      } else {
         statement.bindText(6, entity.getIllustTitle());
      }

      long toolbarFlag;
      // SQLite has no boolean type, so true is bound as 1 and false as 0, and code reading the
      // column must map it back the same way.
      if (entity.isShowToolbar()) {
         toolbarFlag = 1L;
      } else {
         toolbarFlag = 0L;
      }

      statement.bindLong(7, toolbarFlag);
      if (entity.getName() == null) {
         statement.bindNull(8);
      } else {
         statement.bindText(8, entity.getName());
      }

      if (entity.getDataType() == null) {
         statement.bindNull(9);
      } else {
         statement.bindText(9, entity.getDataType());
      }

      if (entity.getIllustJson() == null) {
         statement.bindNull(10);
      } else {
         statement.bindText(10, entity.getIllustJson());
      }

      // seriesId is the eleventh and last column. Adding a column means extending both these bind
      // indexes and the query's column list, in the same order.
      statement.bindLong(11, entity.getSeriesId());
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `feature_table` (`uuid`,`dateTime`,`starType`,`userID`,`illustID`,`illustTitle`,`isShowToolbar`,`name`,`dataType`,`illustJson`,`seriesId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
