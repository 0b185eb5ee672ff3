/*
 * Room update adapter for novel annotations. bind fills the ten SET placeholders through
 * bindColumns and puts the annotationId again at position 11 for the WHERE clause. bindColumns is
 * static and shared with NovelAnnotationInsertAdapter, so both statements bind their columns the
 * same way.
 */
package ceui.lisa.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Rewrites every column of the annotation row that is found through its own annotationId.
 */
public final class NovelAnnotationUpdateAdapter extends EntityDeleteOrUpdateAdapter {
   final NovelAnnotationDaoImpl owner;

   public NovelAnnotationUpdateAdapter(NovelAnnotationDaoImpl owner) {
      this.owner = owner;
   }

   /** Binds the ten columns in table order to positions 1 to 10. */
   static void bindColumns(SQLiteStatement statement, NovelAnnotationEntity entity) {
      statement.bindLong(1, entity.getAnnotationId());
      statement.bindLong(2, entity.getNovelId());
      statement.bindLong(3, entity.getCharStart());
      statement.bindLong(4, entity.getCharEnd());
      // excerpt and note are nullable, so a null is bound as SQL NULL instead of text.
      if (entity.getExcerpt() == null) {
         statement.bindNull(5);
      } else {
         statement.bindText(5, entity.getExcerpt());
      }

      if (entity.getNote() == null) {
         statement.bindNull(6);
      } else {
         statement.bindText(6, entity.getNote());
      }

      statement.bindLong(7, entity.getColor());
      statement.bindLong(8, entity.getKind());
      statement.bindLong(9, entity.getCreatedTime());
      statement.bindLong(10, entity.getUpdatedTime());
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      NovelAnnotationEntity entity = (NovelAnnotationEntity)item;
      bindColumns(statement, entity);
      // Position 11 is the WHERE placeholder. Because SET and WHERE use the same id, an entity
      // with id 7 leaves the row at id 7 and changes only its other columns.
      statement.bindLong(11, entity.getAnnotationId());
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `novel_annotation_table` SET `annotationId` = ?,`novelId` = ?,`charStart` = ?,`charEnd` = ?,`excerpt` = ?,`note` = ?,`color` = ?,`kind` = ?,`createdTime` = ?,`updatedTime` = ? WHERE `annotationId` = ?";
   }
}
