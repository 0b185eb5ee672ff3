package ceui.lisa.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds a NovelAnnotationEntity. Positions 1 to 10 follow the column list in createQuery.
 */
public final class NovelAnnotationInsertAdapter extends EntityInsertAdapter {
   final NovelAnnotationDaoImpl owner;

   public NovelAnnotationInsertAdapter(NovelAnnotationDaoImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      NovelAnnotationEntity entity = (NovelAnnotationEntity)item;
      NovelAnnotationUpdateAdapter.bindColumns(statement, entity);
   }

   @Override
   public final String createQuery() {
      // nullif stores an annotationId of 0 as NULL, so SQLite gives a new annotation the next id.
      return "INSERT OR REPLACE INTO `novel_annotation_table` (`annotationId`,`novelId`,`charStart`,`charEnd`,`excerpt`,`note`,`color`,`kind`,`createdTime`,`updatedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }
}
